package com.tellalin.pro.lisamarie.algorithms.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Ordering the lot sets of a meta set by power. */
public class LotMetaSetImplTest {

  @Test
  public void emptyMetaSetSortsToAnEmptyMetaSet() {
    LotMetaSetImpl metaSet = new LotMetaSetImpl();
    metaSet.descendingOrder();
    assertEquals(0, metaSet.size());
    metaSet.ascendingOrder();
    assertEquals(0, metaSet.size());
  }
}
