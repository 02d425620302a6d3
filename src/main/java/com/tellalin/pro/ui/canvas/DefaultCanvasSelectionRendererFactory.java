package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * Default factory for rendering selection highlights for different types of symbols.  By 
 * default factory objects are registered for <code>com.tellalin.pro.ui.canvas.AbstractCurve</code> 
 * and <code>com.tellalin.pro.ui.canvas.AbstractTextSymbol</code>, which means that two different 
 * default rendering components are returned by this factory, one for curves and another 
 * for text symbols.  For other symbol classes this factory returns <code>null</code>.
 * Other renderer factories can be registered if necessary; this will determine how the symbols 
 * are rendered on the screen.
 */
public class DefaultCanvasSelectionRendererFactory extends AbstractCanvasRendererFactory 
  implements CanvasSelectionRendererFactory {

  // Cached class objects for the classes registered with default factories.
  static Class objectClass;
  /**
   * The three class objects are static and filled on first construction, so later instances reuse
   * them instead of looking each class up by name again.
   */
  static Class abstractCurveClass;
  static Class abstractTextSymbolClass;
  
  /**
   * Constructs rendering component factory.
   */
  public DefaultCanvasSelectionRendererFactory() {
    // Registration runs in the constructor, so lookups in createCanvasSelectionRenderer find the
    // defaults from the first call.
    registerDefaultFactories();
  }
  
  /**
   * Gets component that can render a "symbol selection highlight" for the specific object.
   * Based on the type of the object, this method will return an appropriate component.
   * If there are no registered renderer factories that support the type, a null reference 
   * is returned.
   * <p>
   * The returned renderer is just capable of rendering; it doesn't have size or position.
   * <p>
   * If you want to override the type of renderer supplied for the object, register a 
   * different <code>CanvasSelectionRendererFactory</code> to support it.
   * @param canvas - drawing canvas 
   * @param o - object that may require highlighting (not null)
   * @return Component that can render the "selection highlight"; null if renderer need not be added.
   * @throws IllegalArgumentException - if object is null
   */
  public Component createCanvasSelectionRenderer(Canvas canvas, Object o) {
    if (o == null) throw new IllegalArgumentException("Null symbol.");
    CanvasSelectionRendererFactory factory = (CanvasSelectionRendererFactory) getRendererFactory(o);
    // This factory is itself registered for Object, so a type without a more specific factory
    // resolves to this object; returning null then, instead of delegating, avoids calling this
    // method on itself without end.
    if (factory != this) return factory.createCanvasSelectionRenderer(canvas, o);
    else return null;
  }
  
  /**
   * Registers default renderer factories for specific classes.
   * Factories registered for other classes are not affected.
   */
  private void registerDefaultFactories() {
    // First register default factory.  That is this object.
    setDefaultRendererFactory(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, this);
    // Each class is looked up at most once; a null static field means it has not been resolved
    // yet.
    setDefaultRendererFactory(abstractCurveClass == null ? (abstractCurveClass = classForName("com.tellalin.pro.ui.canvas.AbstractCurve")) : abstractCurveClass, 
                             new BasicCurveSelectionRendererFactory());
    setDefaultRendererFactory(abstractTextSymbolClass == null ? (abstractTextSymbolClass = classForName("com.tellalin.pro.ui.canvas.AbstractTextSymbol")) : abstractTextSymbolClass,
                             new BasicTextSymbolSelectionRendererFactory());
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
   * constructor needs no throws clause and fails outright when a class is absent.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
}
