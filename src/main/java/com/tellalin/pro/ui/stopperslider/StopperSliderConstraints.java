package com.tellalin.pro.ui.stopperslider;

import java.util.HashSet;
import java.util.Set;

/**
 * This represents and controls the constraints on the values that are valid for a StopperSlider. The constraints described here should represent coherence relations between the differents parameters that define the StopperSlider : the mimimal/maximal value and actual minimal/maximal value.
 * Some of these relations restrict the position of an internal StopperSlider parameter (value) when the constraints are at stake.<br>
 * Behavior types :
 * <ul>
 * <li> CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MIN / CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MAX : It is possible to control the relative initial position of the StopperSlider internal parameters as well enforcing some rules on the position of the StopperSlider stoppers, and through this, to indicate the affordable area of the StopperSlider.<br>
 * More precisely, those behaviors designate if the value should be constrained in the defined range of valid values.
 *
 * <li> CONSTRAIN_VALUE_WHEN_ACTUAL_MIN_CHANGES / CONSTRAIN_VALUE_WHEN_ACTUAL_MAX_CHANGES : It is also possible to change the initial behavior of the StopperSlider needed to enforce certain rules on the relative position of its parameters.
 * Those behaviors designate if the value should change following a change in the position of one of the stoppers.
 * More precisely this concerns the enforcing the rules on the position of the 'value' parameter inside the minimum/maximum interval when the 'actual'minimum/maximum' parameters are manually moved by the user  to a new position.
 *
 *<li> By default, they are all set to true :
 * <ul>
 * <li><code>CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MIN</code>,
 * <li><code>CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MAX</code>,
 * <li><code>CONSTRAIN_VALUE_WHEN_ACTUAL_MIN_CHANGES</code>,
 * <li><code>CONSTRAIN_VALUE_WHEN_ACTUAL_MAX_CHANGES</code>
 * </ul>
 * </ul>
 *
 * @see StopperSliderModel
 */
public class StopperSliderConstraints implements Cloneable
{
 /** 
  * The initial value of the StopperSlider should be greater or equal to the actual minimum. 
  */	
  private static final int MIN_DEFAULT_INITIAL_CONSTRAINT = 0;
  /**
   * The default constructor adds every int from 0 to 1 and from 100 to 101. A new constant placed
   * inside these ranges becomes a default, one outside never does, and constant values must stay
   * distinct.
   */
  public static final int CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MIN = 0;
  
 /** 
  * The initial value of the StopperSlider should be less or equal to the actual maximum. 
  */	
  public static final int CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MAX = 1;
  private static final int MAX_DEFAULT_INITIAL_CONSTRAINT = 1;  
  
 /**
  * As the actual minimum changes, the value of the StopperSlider can only move between the actual minimum and maximum.
  * A behavior cause by a manual or programatic change of the actual minimum position.
  */ 
  private static final int MIN_DEFAULT_CHANGE_CONSTRAINT = 100;
  public static final int CONSTRAIN_VALUE_WHEN_ACTUAL_MIN_CHANGES = 100;
  
  /**
   * As the actual maximum changes, the value of the StopperSlider can only move between the actual minimum and maximum.
   * A behavior cause by a manual or programatic change of the actual maximum position.
   */	
  public static final int CONSTRAIN_VALUE_WHEN_ACTUAL_MAX_CHANGES = 101;
  public static final int MAX_DEFAULT_CHANGE_CONSTRAINT = 101;
   
  /**
   * This holds Integer values. clone relies on it being a HashSet.
   */
  protected Set constraints = new HashSet();
  
  /**
   Crée un ensemble de contraintes par défaut (toutes définies).
   */
  public StopperSliderConstraints()
  {
  	for(int i = MIN_DEFAULT_INITIAL_CONSTRAINT; i <= MAX_DEFAULT_INITIAL_CONSTRAINT; i++)
  	{
		addConstraint(i);
  	}

  	for(int i = MIN_DEFAULT_CHANGE_CONSTRAINT; i <= MAX_DEFAULT_CHANGE_CONSTRAINT; i++)
  	{
		addConstraint(i);
  	}  
  }
  
  /**
   * Cree un <code>StopperSliderConstraints</code> avec certains constraints specifies dans un tableau
	* @param constraints un tableau de constantes qui definissent les contraintes
   */ 
  public StopperSliderConstraints(int[] constraints)
  {
  	// This starts from an empty set. Duplicates collapse, any int is accepted, and a null array
  	// throws NullPointerException.
  	for(int i = 0; i < constraints.length; i++)
  	{
		addConstraint(constraints[i]);
  	}
  }
    
  /**
   Ajoute le constraint a la liste.
   */
  public void addConstraint(int constraint)
  {
    constraints.add(new Integer(constraint));
  }
  
  /**
   Enleve le constraint de la liste.
   */
  public void removeConstraint(int constraint)
  {
    // Removing a constraint that is absent does nothing.
    constraints.remove(new Integer(constraint));
  }
  
  /**
   Enleve tous les constraints du tableau.
   */
  public void removeConstraints(int[] constraints)
  {
   	 for(int i = 0; i < constraints.length; i++)
  	 {
		removeConstraint(constraints[i]);
  	 }
  }  
  
  
  /**
     Retire tous les constraints.
   */
  public void clearConstraints()
  {
    constraints.clear();
  }
  
  /**
   * Teste si le constraint existe dans la liste. 
   * @param constraint le constrainte en edition
   * @return true si le constraint donnee est definie, false sinon
   */
  public boolean hasConstraint(int constraint)
  {
    return constraints.contains(new Integer(constraint));
  }

  /** Clone l'objet <code>StopperSliderConstraints</code> */
  public Object clone()
  {
    try
    {
      StopperSliderConstraints c = (StopperSliderConstraints)super.clone();
      // super.clone shares the set reference. A fresh copy keeps the clone independent, which the
      // model constructor relies on. A subclass holding a non-HashSet Set here would get
      // ClassCastException.
      c.constraints = (Set)((HashSet)constraints).clone();
      return c;
    }
    catch(CloneNotSupportedException e)
    {
      // This is unreachable because the class implements Cloneable.
      throw new InternalError();
    }
  }
}
