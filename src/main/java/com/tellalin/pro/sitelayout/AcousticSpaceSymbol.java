package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.AbstractCompositeCurve;
import com.tellalin.pro.ui.canvas.AbstractRectangularCurve;
import com.tellalin.pro.ui.canvas.BasicCurve;
import com.tellalin.pro.ui.canvas.Shapable;
import com.tellalin.pro.ui.canvas.Symbol;
import com.dautelle.quantity.Angle;
import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.SwingConstants;

/**
* Symbol for an acoustic space that places and types the symbols it contains.
*/
public class AcousticSpaceSymbol extends AbstractCompositeCurve implements Shapable  {
	
	
	/**
	 * Alpha 150 of 255 keeps the fill and outline partly transparent, so what lies beneath stays
	 * visible.
	 */
	public static final Color DEFAULT_FILL_PAINT = new Color(240, 240, 240, 150);
    public static final Color DEFAULT_OUTLINE_PAINT = new Color(135, 135, 135, 150);
    	
    /**
     * The highlight colours keep the same alpha and differ only in tint.
     */
    public static final Color HIGHLIGHT_FILL_PAINT = new Color(240, 240, 210, 150);
    public static final Color HIGHLIGHT_OUTLINE_PAINT = new Color(135, 135, 115, 150);

    /**
     * The type codes select the typed lists; getSymbolVector rejects any other value.
     */
    public static final int NO_TYPE = 0;
    public static final int LISTENING_AREA_TYPE = 1;
    public static final int DEVICE_TYPE = 2;
    public static final int CONTROL_TYPE = 3;
    public static final int DECORATION_TYPE = 4;

 /* Default constructor .
  */
  public AcousticSpaceSymbol() {
    super();
    setEditable(true);       
    setResizable(true);
    setMovable(true);
    setPenWidth(6.0, Length.INCH);
    setStrokeEndCap(BasicStroke.CAP_SQUARE);                  
    setFillPaint(DEFAULT_FILL_PAINT);
    setOutlinePaint(DEFAULT_OUTLINE_PAINT);                                               
    setRotateEnabled(false);
    setZoomEnabled(true);      
    setVisible(true);
  }
        
  /**
   * Only the paints change; size and position stay.
   */
  public void setHighlighted(boolean highlighted) {
    if (highlighted) {
      setFillPaint(HIGHLIGHT_FILL_PAINT);
      setOutlinePaint(HIGHLIGHT_OUTLINE_PAINT);              
    }
    else {
      setFillPaint(DEFAULT_FILL_PAINT);
      setOutlinePaint(DEFAULT_OUTLINE_PAINT);                    
    }
  }
  
  /** Returns the shape of this rectangle concatenated with
    * symbols.
    *
    * @return A Shape object representing the points of
    *         this rectangle and its symbols.
  */
  public java.awt.Shape getShape() {
      return basicCurve.getShape();
  }

  /** Returns the shape of this rectangle and its symbols using the specified
    * unit of length.
    *
    * @param lenUnit The unit of length in which to represent this curve's points.
    * @return A Shape object representing the points of this curve and its
    *         symbols in the specified unit of length.
  */
  public java.awt.Shape getShape(Unit lenUnit) {
      return basicCurve.getShape(lenUnit);
  }
  
  /** Returns the shape of this rectangle starting at the origin and
    * concatenated with symbols, or point (0, 0).
    *
    * @return A Shape object representing the Shape 
    *   points of this rectangle and its symbols at the origin.
  */
  public java.awt.Shape getShapeAtOrigin() {
      return basicCurve.getShapeAtOrigin();
  }

  /** Returns the shape of this rectangle starting at the origin and
    * concatenated with symbols, in the specified unit
    * of length.
    *
    * @param lenUnit The unit of length in which to represent this rectangle's points.
    * @return A Shape object representing the Shape 
    *   points of this rectangle and its symbols at the origin.
  */
  public java.awt.Shape getShapeAtOrigin(Unit lenUnit) {
      return basicCurve.getShapeAtOrigin(lenUnit);
  }
             
 /** Sets this rectangle's shape from the passed-in value.
    *
    * @param shape The coordinate values for this curve's shape, given in pixels.
  */
  public void setShape(java.awt.Shape shape) {
    // A shape given with no unit is taken in pixels, and that unit is remembered.
    areaLengthUnit = Length.PIXEL;
    setShape(shape, areaLengthUnit);        
  }

  /** Sets this rectangle's shape from the passed-in value,
    * using the specified unit of length.
    *
    * @param shape The x-y coordinate values for this curve's shape.
    * @param lenUnit The unit in which the coordinates are to be interpreted.
  */
  public void setShape(java.awt.Shape shape, Unit lenUnit) {
    areaLengthUnit = lenUnit;
    // The curve's shape is set before its location is read back. setX and setY below also write
    // the location to basicCurve, keeping both in step.
    basicCurve.setShape(shape, lenUnit);
    // Update coordinate properties in display space.          
    setX(basicCurve.getX(lenUnit), lenUnit);
    setY(basicCurve.getY(lenUnit), lenUnit);
    
    // area caches the shape as set and is rebuilt on each setShape or setRectangleArea.
    area = new Area(basicCurve.getShape(lenUnit));
  }
           
 /** Sets this rectangle's area from the passed-in values.
    *
    * @param w The width of this rectangle.
    * @param h The height of this rectangle.
    * @param lenUnit The unit of length in which to represent these values.
    */
  public void setRectangleArea(double w, double h, Unit lenUnit) { 
    areaLengthUnit = lenUnit;
    // The rectangle keeps the curve's current top-left and changes only its size, with values
    // narrowed to float. At x = 2, y = 3 with w = 10, h = 4, the corners are (2,3), (12,3), (12,7)
    // and (2,7).
    GeneralPath shape = new GeneralPath();
    float x = (float) basicCurve.getX(lenUnit);
    float y = (float) basicCurve.getY(lenUnit);
    float width = (float) w;
    float height = (float) h;

    shape.moveTo(x, y);
    shape.lineTo(x + width, y);
    shape.lineTo(x + width, y + height);
    shape.lineTo(x, y + height);
    shape.closePath();
    basicCurve.setShape(shape, lenUnit);
    
    area = new Area(basicCurve.getShape(lenUnit));    
  }
  
  /** Returns this rectangle's area. The origin of the rectangle is the location of the curve.
    *
    * @param lenUnit The unit of length in which to represent the rectangle's area.
    */  
  public Rectangle2D getRectangleArea(Unit lenUnit) {
    return basicCurve.getShape(lenUnit).getBounds2D();    
  }
  
  /** Returns the height of this rectangle.
    *
    * @param lenUnit Not used; the height is always given in feet.
    * @return The height of this rectangle, in feet.
    */  
  public double getHeight(Unit lenUnit) {
    return basicCurve.getHeight(Length.FOOT);
  }

  /** Returns the width of this rectangle.
    *
    * @param lenUnit Not used; the width is always given in feet.
    * @return The width of this rectangle, in feet.
    */  
  public double getWidth(Unit lenUnit) {
      return basicCurve.getWidth(Length.FOOT);      
  }
  
 /** Sets this curve's relative x location to the passed-in value.
    * Overrides the superclass setX() to also 
    * update the basicCurve's x-value to match.
    *
    * @param x The x-location value to be set.
    * @param lenUnit The unit of length in which to represent this x location.
  */
  public void setX(double x, Unit lenUnit) {
    // The composite and basicCurve get the same location, so shape queries and display coordinates
    // agree.
    super.setX(x, lenUnit);
    basicCurve.setX(x, lenUnit);
  }

  /** Sets this curve's relative y location to the passed-in value.
    * Overrides the superclass setY() to also 
    * update the basicCurve's y-value to match.
    *
    * @param y The y-location value to be set.
    * @param lenUnit The unit of length in which to represent this y location.
  */   
  public void setY(double y, Unit lenUnit) {
    super.setY(y, lenUnit);   
    basicCurve.setY(y, lenUnit);
  }
  
  /** Returns the user-assigned name for this area symbol.
    */
   public String getName() {
     return name;   
   }

  /** Sets the user-assigned name for this area symbol.
    * @param name The user-assigned name for this area symbol.
    */
  public void setName(String name) {
    this.name = name;
  }

  
  /** Rescales the size of this area symbol by the passed-in rescaling factor.
    *
    * @param scaleX The x-axis scaling parameter.
    * @param scaleY The y-axis scaling parameter.     
    */    
  public void rescaleArea(double scaleX, double scaleY) {    
    // Sizes use basicCurve's width and height without a unit, and each axis scales independently.
    // A factor of 0.5 turns a width of 10 into 5, and 1 leaves it unchanged.
    basicCurve.setWidth(basicCurve.getWidth() * scaleX);
    basicCurve.setHeight(basicCurve.getHeight() * scaleY);
  }
  

 /** 
  * Return this symbol in the form of a AWT Area object.  This allows easy combination, subtraction, intersection, etc. of 
  * overlapping areas.
  * 
  *@return An area object representing this symbol.
 */  
  public Area getArea() {
    // A new Area is built on each call, so combining or subtracting the result leaves this symbol
    // unchanged.
    return new Area(basicCurve.getShape());
  }
 
 /** 
  * Return this symbol in the form of a AWT Area object. The area coordinates are in terms of the passed in location unit. 
  * This allows easy combination, subtraction, intersection, etc. of
  * overlapping areas.
  *
  *@param lenUnit The unit of length in which the component coordinates are to be interpreted.
  *
  *@return An area object representing this symbol.
 */  
  public Area getArea(Unit lenUnit) {
    return new Area(basicCurve.getShape(lenUnit));
  }
  
  
 /** 
  * Return this symbol an AWT Area object relative to the origin.  
  * This allows easy combination, subtraction, intersection, etc. of
  * overlapping areas.
  * 
  * 
  *@return An area object located at the origin, and representing this symbol.
 */  
  public Area getAreaAtOrigin() {
    return new Area(basicCurve.getShapeAtOrigin());
  }
 
 /** 
  * Return this symbol an AWT Area object relative to the origin.
  * The area coordinates are in terms of the passed in location unit. 
  * This allows easy combination, subtraction, intersection, etc. of
  * overlapping areas.
  *
  *@param lenUnit The unit of length in which the component coordinates are to be interpreted.
  *
  *@return An area location at the origin, and  representing this symbol.
 */  
  public Area getAreaAtOrigin(Unit lenUnit) {
    return new Area(basicCurve.getShapeAtOrigin(lenUnit));
  }
  
  
  
  /** 
   * Returns the number of symbols contained in the specified 
   * symbol type.
   *
   * @param type The type of symbols to count.
   * @return The count of symbols in the specified symbol type.
   * @see #getSymbolType
  */
   public int getSymbolCount(int type) {
    // The untyped count is the total minus the four typed lists. This holds only while each typed
    // symbol appears in exactly one typed list and also in the full list. setSymbolType keeps the
    // first condition, and removeSymbol and removeSymbolAt keep the second.
    if (type == 0)      
      return getSymbolCount() - getSymbolCount(LISTENING_AREA_TYPE) - 
         getSymbolCount(DEVICE_TYPE) - getSymbolCount(CONTROL_TYPE) - 
         getSymbolCount(DECORATION_TYPE);
    return getSymbolVector(type).size();
  }
  
 /** 
  * Returns the symbol in the specified symbol type at the specified
  * index. Indices are 0-based.
  *
  * @param i The index of the symbol to retrieve from the specified type.
  * @param type The type of symbols retrieve from.
  * @return The ith symbol in the specified symbol type.
  * @exception ArrayIndexOutOfBoundsException If index i passed to th method call is equal or greater than the Symbol count.
  * @see #getSymbolType
  */
   public com.tellalin.pro.ui.canvas.Symbol getSymbol(int i, int type) {
    if (type == 0)   
     return getSymbols(NO_TYPE)[i];
    // For a typed list, the index is checked against that list's size, not the total count.
    if (i < 0 || i >= getSymbolCount(type))
      throw new ArrayIndexOutOfBoundsException("No such Symbol: " + i);
    return (com.tellalin.pro.ui.canvas.Symbol) getSymbolVector(type).get(i);
  }
  
 /** 
  * Returns an array of the symbols in the specified symbol type.
  *
  * @param type The type of symbols to return.  The type must be one of 
  *             LISTENING_AREA_TYPE, DEVICE_TYPE, CONTROL_TYPE, DECORATION_TYPE
  *             or NO_TYPE.
  * @return A 0-based array of symbols in the specified symbol type.
  * @see #getSymbolType
  */
   public com.tellalin.pro.ui.canvas.Symbol[] getSymbols(int type) {
    if (type == 0) {
      // The copy keeps removeAll from altering the live symbol list. What remains are the symbols
      // in no typed list, in their original order.
      Vector v = new Vector(symbols);
      v.removeAll(listeningAreaSymbols);
      v.removeAll(deviceSymbols);
      v.removeAll(controlSymbols);
      v.removeAll(decorationSymbols);
      return (com.tellalin.pro.ui.canvas.Symbol[]) v.toArray(new com.tellalin.pro.ui.canvas.Symbol[0]);                              
    }
    return (com.tellalin.pro.ui.canvas.Symbol[]) getSymbolVector(type).toArray(new com.tellalin.pro.ui.canvas.Symbol[0]);
  }
  
 /** 
  * Returns a Boolean indicating whether an specified symbol is contained in
  * the specified symbol type.
  *
  * @param s The symbol to return.
  * @param type The type of symbols in which the symbol is expected.
  * @return <code>true</code> if the symbol is contained in the symbol type <code>type</code>.
  * @see #getSymbolType
  */
   public boolean containsSymbol(com.tellalin.pro.ui.canvas.Symbol s, int type) {
    if (type == 0) {
      // This applies the same filtering as getSymbols(NO_TYPE), on a copy.
      Vector v = new Vector(symbols);
      v.removeAll(listeningAreaSymbols);
      v.removeAll(deviceSymbols);
      v.removeAll(controlSymbols);
      v.removeAll(decorationSymbols);
      return v.contains(s);                              
    }
    
    Vector v = getSymbolVector(type);
    return v.contains(s);
	   
  }
  
    
  /** 
    * Adds the specified symbol to this Area Symbol, placing it against the
    * edges of the space and anchoring loudspeakers accordingly.
    *
    * @param s The symbol to add to this symbol.
    * @see #getSymbolType
    */
 public void addSymbol(com.tellalin.pro.ui.canvas.Symbol s) {
	 // Placement works in feet against this space's shape moved to the origin, so symbol
	 // coordinates are read relative to the space's top-left corner. The point (x, y) is probed at
	 // its four diagonal neighbours. Which of those probes fall inside the space decides how far
	 // the symbol is shifted to land on the correct side of the point, and, for loudspeakers,
	 // which anchor spot is set. The symbol is always added, whatever the probes return.
	 double x = s.getX(Length.FOOT);
	 double y = s.getY(Length.FOOT);
	 Shape shape = getShapeAtOrigin(Length.FOOT);
	 double yMax = shape.getBounds2D().getHeight();
	 
	 if (debug) System.out.println("\n\nEntering bose.pro.siteLayout.AcousticSpaceSymbol.addSymbol");
	 
	 // Initialize offsets for various symbol widths and height.
	 double eps = 0.49;
	 // eps (0.49 ft) serves three roles: the distance of each corner probe from the point, the
	 // default width and height for symbols that are not rectangular curves, and the threshold
	 // below which a rotation angle counts as none.
	 double width = eps;  
	 double height = eps;  
	 double delX = 0;
	 double delY = 0;
	 boolean isLoudspeaker = (s instanceof DefaultLoudspeakerSymbol);
	 boolean overrideRotationOffset = false;   
	 // Angles whose magnitude is at most 0.49, in the unit getRotationAngle() returns, are treated
	 // as unrotated and skip the bounding-box correction.
	 boolean rotated = (Math.abs(s.getRotationAngle()) > eps);
	 
	// Capture dimensions of rectangular components before rotation.	 
	 if (s instanceof com.tellalin.pro.ui.canvas.AbstractRectangularCurve) {
		 width = ((AbstractRectangularCurve)s).getWidth(Length.FOOT);
     	height = ((AbstractRectangularCurve)s).getHeight(Length.FOOT);

     	if (isLoudspeaker) {		 
           DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
	 	   // For loudspeakers the probe point is the loudspeaker's stored location, not the
	 	   // symbol's own x and y.
	 	   x = dls.getLoudspeaker().getLocation().x() ;           
           y = dls.getLoudspeaker().getLocation().y();              
           // Adjust origin into AWT screen coordinates, with origin at top left.
           y = yMax - y;
           if (debug) System.out.println("  loudspeaker location (" + x + ", " + y + ")"); 
     	 }           
             
     	if (rotated) {
			// Determine the pixel bounding box when rotated.
			AffineTransform xform = new AffineTransform();
			// The footprint is the axis-aligned bounds of the shape rotated about its fixed point.
			// delX and delY record how much the bounds grew or shrank. For example, a 2 x 1 ft box
			// turned 90 degrees has 1 x 2 ft bounds, so delX = -1 and delY = +1, and the corner
			// offsets below use width 1 and height 2.
			Point2D fixedPoint = s.getFixedPoint();         
			xform.setToRotation(s.getRotationAngle(Angle.RADIAN), fixedPoint.getX(), fixedPoint.getY());
			Shape rotated_rect = xform.createTransformedShape(((AbstractRectangularCurve)s).getShapeAtOrigin(Length.FOOT));
			Rectangle2D rotatedPixelRect =  rotated_rect.getBounds2D();
			delX = rotatedPixelRect.getWidth() - width;                           
			delY =  rotatedPixelRect.getHeight() - height;                          
			width =  rotatedPixelRect.getWidth();                           
			height =  rotatedPixelRect.getHeight();                         
     	}
     	
	 }

    double symbFlrSpcWth = basicCurve.getWidth(Length.FOOT);                     
    double symbFlrSpcHt = basicCurve.getHeight(Length.FOOT);
    
    // The probes sit 0.49 ft from the point along each diagonal; with y growing downward, N means
    // y - delta and S means y + delta. Results depend only on the point and the space's outline,
    // never on the symbol's size.
    double delta = eps;    	
    boolean isNEinside =    shape.contains(x + delta, y - delta);
    boolean isNWinside =    shape.contains(x - delta, y - delta);                           
    boolean isSWinside =    shape.contains(x - delta, y + delta);                                        
    boolean isSEinside =    shape.contains(x + delta, y + delta);
                                    


    // If only the SE corner is inside, keep the symbol at its location.                
    if (!isNEinside && !isNWinside && !isSWinside && isSEinside)	// SE corner	                 
    {
          if (isLoudspeaker){                                    
              DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
              // For debugging, cross-check location with aim direction.
              if (debug_aim_failure) {
            	  int aimDirection = dls.getAimDirection();
            	  if (aimDirection == 2 || aimDirection == 8 || aimDirection == 6)
            		  System.out.println("   ##### AcousticSpaceSymbol SE inside corner Loudspeaker aimed at wall!!!");
              }
              dls.setAnchorSpot(SwingConstants.NORTH_WEST);
          }
          
    }
                                                
    // If NE and SE corners are inside and the others aren't, clip the symbol at its W edge.                
    else if (isNEinside && !isNWinside && !isSWinside && isSEinside) // E edge
    {                                 
           // Only the eastern probes are inside. Moving y up by half the height centres the symbol
           // vertically on the point, so a 2 ft tall symbol starts 1 ft above it.
           y -=  height / 2.0;
          if (isLoudspeaker)
          {                                    
             DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
              dls.setAnchorSpot(SwingConstants.WEST);
          }
    }
    // If all but the NW corner are inside, place the symbol by its aim direction.                
    else if (isNEinside && !isNWinside && isSWinside && isSEinside) // SE corner of symbol
    {                                 
          if (isLoudspeaker)
          {                             
             DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
             int aimDirection = dls.getAimDirection();
             if (debug_aim)System.out.println("SE-Corner: aim = " + aimDirection);
             
              // Where three probes are inside, the shift depends on the loudspeaker's aim
              // direction. An aim direction matching none of the listed values leaves x, y and the
              // anchor spot unchanged and only prints a warning, which happens by default because
              // debug_aim_failure starts true.
              if (aimDirection == 2) {
              	 y -= height;
              	 if (debug_aim)System.out.println("   adjust spot (" + "0, " + (-height) + ")");
                  dls.setAnchorSpot(SwingConstants.SOUTH_WEST);
              }
              else if (aimDirection == 6) {
              	 x -=  width;
            	 if (debug_aim) System.out.println("   adjust spot (" + (-width) + ", 0)");
                  dls.setAnchorSpot(SwingConstants.NORTH_EAST);
              }               
              else if (aimDirection == 4 || aimDirection == 1) {
            	  if (debug_aim) System.out.println("   adjust spot (" + "0, 0)");            	  
                  dls.setAnchorSpot(SwingConstants.NORTH_WEST);
              }               
              else {
                    if (debug_aim || debug_aim_failure)
            		  System.out.println("   ##### AcousticSpaceSymbol SE corner Loudspeaker aimed at wall!!!");              	 
              }              
          }
    }      
                                                    
            
    
    // If only the S corners are inside, clip the symbol at its N edge.        
    // Assumes that the symbol's length is smaller than the space.           
    else if (!isNEinside && !isNWinside && isSWinside && isSEinside) // S edge
    {                                     
            // Only the southern probes are inside, so the space lies below the point. Shifting x
            // by half the width centres the symbol horizontally on it, so a 3 ft wide symbol
            // starts 1.5 ft to the left.
            x -=  width / 2.0;           
          if (isLoudspeaker)
          {                                    
              DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
              dls.setAnchorSpot(SwingConstants.NORTH);
          }
    }      
    // If NE is the only corner that is inside, clip the symbol at its SW corner.        
    // Assumes that the symbol's length is smaller than the space.           
    else if (isNEinside && !isNWinside && !isSWinside && !isSEinside) // NE corner
    {                                     
           // Only the NE probe is inside. The symbol moves up by its full height, putting its
           // bottom-left corner on the point.
           y -=  height;
          if (isLoudspeaker)
          {                                    
             DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;

             // For debugging, cross-check location with aim direction.
              if (debug_aim_failure) {
            	  int aimDirection = dls.getAimDirection();
            	  if (aimDirection == 4 || aimDirection == 8 || aimDirection == 6)
            		  System.out.println("   ##### AcousticSpaceSymbol NE inside corner Loudspeaker aimed at wall!!!");
              }
                 
              dls.setAnchorSpot(SwingConstants.SOUTH_WEST);
          }
    }      
     
   // If NE and NW are the only corners that are inside, clip the symbol at its SW corner.        
    // Assumes that the symbol's length is smaller than the space.           
    else if (isNEinside && isNWinside && !isSWinside && !isSEinside) // N edge.
    {                                     
           // The space lies above the point. The symbol is placed entirely above it and centred
           // horizontally.
           y -=  height;           
           x -=  width / 2.0;           
          if (isLoudspeaker)
          {                                    
              DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
              dls.setAnchorSpot(SwingConstants.SOUTH);
          }
    }
                                                
    // If NE, NW, and SE are the only corners that are inside, clip the symbol at its SW corner.                   
    else if (isNEinside && isNWinside && !isSWinside && isSEinside) // NW corner of symbol.
    {                                 
          if (isLoudspeaker)
          {                         
             DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;

              int aimDirection = dls.getAimDirection();

              if (debug_aim)System.out.println("NE-Corner: aim = " + aimDirection);
              
              if (aimDirection == 8) {
              	 x -=  width;
            	 y -=  height;
            	 if (debug_aim) System.out.println("   adjust spot (" + (-width) + ", " + (-height) + ")");
                 dls.setAnchorSpot(SwingConstants.SOUTH_EAST);
             }
              else if (aimDirection == 4) {
            	 if (debug_aim) System.out.println("   adjust spot (" + 0 + ", 0)");
                 dls.setAnchorSpot(SwingConstants.NORTH_WEST);
              }
              else if (aimDirection == 2 || aimDirection == 1) {
             	 y -=  height;
                	 if (debug_aim) System.out.println("   adjust spot (" + "0, " + (-height) + ")");
                     dls.setAnchorSpot(SwingConstants.SOUTH_WEST);

              }               
              else {
                    if (debug_aim || debug_aim_failure)
            		  System.out.println("   ##### AcousticSpaceSymbol NE corner Loudspeaker aimed at wall!!!");                  	 
              }              
          }
          else   
             y -=  height;
    }                                
    else if (!isNEinside && isNWinside && !isSWinside && !isSEinside)                                 // NW corner
    {                                 
         // Only the NW probe is inside. The symbol moves up and left by its full size, putting its
         // bottom-right corner on the point.
         x -=  width;
         y -=  height;
                      
          if (isLoudspeaker)
          {                                    
             DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
             // For debugging, cross-check location with aim direction.
             if (debug_aim_failure) {
            	 int aimDirection = dls.getAimDirection();
            	 if (aimDirection == 4 || aimDirection == 2 || aimDirection == 6)
            		 System.out.println("   ##### AcousticSpaceSymbol NW inside corner Loudspeaker aimed at wall!!!");            	
             }
              dls.setAnchorSpot(SwingConstants.SOUTH_EAST);
          }           
    }      
                                                                            
    
     // If W edge is only corner that's exposed.                               
    else if (!isNEinside && isNWinside && isSWinside && !isSEinside)
    {                                 
      
         // The space lies to the west. The symbol is placed entirely left of the point and centred
         // vertically.
         x -=  width;
       	 y -=  height / 2.0;
          if (isLoudspeaker)
          {                         
              DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;

              dls.setAnchorSpot(SwingConstants.EAST);
          }           
    } 
    // If NE, NW, and SW are the only corners that are inside, place the symbol by its aim direction.               
    else if (isNEinside && isNWinside && isSWinside && !isSEinside)                                 
    {                                 
        if (isLoudspeaker)
        {                                    
            DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;

            int aimDirection = dls.getAimDirection();

            if (debug_aim)System.out.println("NW-Corner: aim = " + aimDirection);
            
            if (aimDirection == 2) {
            	 y -=  height;
            	 if (debug_aim)System.out.println("   adjust spot (" + "0, " + (-height) + ")");
                 dls.setAnchorSpot(SwingConstants.SOUTH_WEST);
              }
            else if (aimDirection == 6) {
         	 x -=  width;
         	 if (debug_aim)System.out.println("   adjust spot (" + (-width) + ", 0)");
              dls.setAnchorSpot(SwingConstants.NORTH_EAST);                              	
            }
            else if (aimDirection == 8 || aimDirection == 1) {
          	 x -=  width;
        	 y -=  height;
        	 dls.setAnchorSpot(SwingConstants.SOUTH_EAST);
        	 if (debug_aim)System.out.println("   adjust spot (" + (-width) + ", " + (-height) + ")");            	 
          }               
            else {
            	if (debug_aim || debug_aim_failure)
            		System.out.println("   ##### AcousticSpaceSymbol NW corner Loudspeaker aimed at wall!!!");
            }              
        }
        else {
           // Symbols that are not loudspeakers always move up and left by their full size here, as
           // in the aim 8 or 1 case.
           x -=  width;
      	 y -=  height;              	
        }
    }
   // If SW is the only corner that is inside, clip the symbol its NE corner.               
   else if (!isNEinside && !isNWinside && isSWinside && !isSEinside)                                 
    {                                 
        // Only the SW probe is inside. The symbol moves left by its width, so its top-right corner
        // lands on the point.
        x -=  width;                              
        if (isLoudspeaker)
        {                         
            DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;

            // For debugging, cross-check location with aim direction.
            if (debug_aim_failure) {
               int aimDirection = dls.getAimDirection();
               if (aimDirection == 4 || aimDirection == 2 || aimDirection == 8)
            		System.out.println("   ##### AcousticSpaceSymbol SW inside corner Loudspeaker aimed at wall!!!");               	                                       	
            }            
                      
            dls.setAnchorSpot(SwingConstants.NORTH_EAST);                               
        }
    }                
                            
    // If all but the NE corner are inside.        
    else if (!isNEinside && isNWinside && isSWinside && isSEinside)         
    {                         
          if (isLoudspeaker)
          {                         
              DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;

              int aimDirection = dls.getAimDirection();

              if (debug_aim)System.out.println("SW-Corner: aim = " + aimDirection);
              
              if (aimDirection == 8) {
                   x -=  width;
                   y -=  height;
                   dls.setAnchorSpot(SwingConstants.SOUTH_EAST);
              	 if (debug_aim)System.out.println("   adjust spot (" + (-width) + ", " + (-height) + ")");
               }
            
              else if (aimDirection == 4) {
            	 dls.setAnchorSpot(SwingConstants.NORTH_WEST);
              	 if (debug_aim)System.out.println("   adjust spot (" + 0 + ", " + 0 + ")");
               }
              
              else if (aimDirection == 6 || aimDirection == 1) {
                  x -=  width;
                  dls.setAnchorSpot(SwingConstants.SOUTH_WEST);
                  if (debug_aim)System.out.println("   adjust spot (" + (-width) + ", " + 0 + ")");                                
              }               
              else {
                    if (debug_aim || debug_aim_failure)
            		  System.out.println("   ##### AcousticSpaceSymbol SW corner Loudspeaker aimed at wall!!!");

  
              }              
  
           } 
          else x -=  width;         
    }                         
    else if (isLoudspeaker)
    {                    // Since everything is inside, anchor it at the center so the speaker symbol will be
                     // entirely inside the space.
          DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol) s;
          // This branch catches every remaining probe pattern for a loudspeaker: all four inside,
          // none inside, or two diagonal probes. The symbol is centred on the point using its
          // unrotated width and height, so the rotation offset below is skipped. For example, a 2
          // x 1 ft speaker at (10, 6) gets its top-left at (9, 5.5). Other symbols with these
          // patterns are shifted only by the rotation correction.
          dls.setAnchorSpot(SwingConstants.CENTER);
          overrideRotationOffset = true;
          
          double w = ((AbstractRectangularCurve)s).getWidth(Length.FOOT);          
          double h = ((AbstractRectangularCurve)s).getHeight(Length.FOOT);

               x -=  w / 2.0;                                 
               y -=  h / 2.0;                                                              
    }
    

    if (overrideRotationOffset == false)
    {
        // Half the change in bounding-box size is added back. In the 2 x 1 ft example, x gains
        // -0.5 and y gains +0.5. The change is zero for unrotated or non-rectangular symbols.
        x +=  delX / 2.0;            
        y +=  delY / 2.0;
    }
    if (debug) System.out.println("  symbol location Top-left: (" + x + ", " + y + ")");
       
    // Update location in Feet units.
    s.setX(x, Length.FOOT);
    s.setY(y, Length.FOOT);	 
	 
	 super.addSymbol(s);
 }

 /** 
  * Returns the type of the specified symbol.
  *
  * @param s The symbol for which the type is to be returned.
  * @return An integer that specifies the type of symbol. The type
  *         will be one of NO_TYPE, LISTENING_AREA_TYPE, DEVICE_TYPE,
  *         CONTROL_TYPE, or DECORATION_TYPE, where NO_TYPE is returned
  *         if the symbol s is not typed.
  * @see #setSymbolType
  */
   public int getSymbolType(com.tellalin.pro.ui.canvas.Symbol s) {
    // The lists are checked in a fixed order and the first match wins.
    if (listeningAreaSymbols.contains(s))
      return LISTENING_AREA_TYPE;
    if (deviceSymbols.contains(s))
      return DEVICE_TYPE;
    if (controlSymbols.contains(s))
      return CONTROL_TYPE;
    if (decorationSymbols.contains(s))
      return DECORATION_TYPE;
    return NO_TYPE;
  }

 /** 
  * Sets the type of the specified symbol.
  *
  * @param s The symbol for which the type is to be set.
  * @param type The type of the symbol, which should be
  *         one of NO_TYPE, LISTENING_AREA_TYPE, DEVICE_TYPE,
  *         CONTROL_TYPE, or DECORATION_TYPE.
  * @exception IllegalArgumentException If the symbol s is null.
  * @see #setSymbolType
  */
   public void setSymbolType(com.tellalin.pro.ui.canvas.Symbol s, int type) {
    if (s == null)
      throw new IllegalArgumentException("Cannot add null symbol");
    // Removing from all four lists first keeps a symbol in at most one typed list and makes
    // NO_TYPE simply clear any type. An unknown type throws IllegalArgumentException from
    // getSymbolVector only after these removals, leaving the symbol untyped.
    listeningAreaSymbols.remove(s);
    deviceSymbols.remove(s);
    controlSymbols.remove(s);
    decorationSymbols.remove(s);
    if (type == NO_TYPE)
      return;
    getSymbolVector(type).add(s);
  }

  /** 
   * Appends the specified symbol to this symbol.
   * The added symbol is the type specified by the type.
   *
   * @param s The symbol to add to this symbol.
   * @param type The type of symbol being added, which is
   *        one of LISTENING_AREA_TYPE, DEVICE_TYPE, CONTROL_TYPE, DECORATION_TYPE and NO_TYPE.
   * @see #getSymbolType
   */
   public void addSymbol(com.tellalin.pro.ui.canvas.Symbol s, int type) {
    if (s == null)
      throw new IllegalArgumentException("Cannot add null symbol");
    // The type is recorded before the symbol is placed and added.
    setSymbolType(s, type);
    addSymbol(s);
  }

  /** 
   * Inserts the specified symbol at the specified Symbol index in this 
   * symbol. As in the superclass method, 0-based indexing is used to specify 
   * the index of the symbol to be added.
   *
   * @param s The symbol to add to this symbol.
   * @param index The 0-based index at which the specified symbol is to be added.
   * @exception ArrayIndexOutOfBoundsException If the specified index is greater than the symbol count.
   * @exception IllegalArgumentException If the symbol s is null.
   * @see #getSymbolType
   */
   public void addSymbol(com.tellalin.pro.ui.canvas.Symbol s, int index, int type) {
    if (s == null)
      throw new IllegalArgumentException("Cannot add null symbol");
    if (type == NO_TYPE)
      addSymbol(s, index);
    else {
      // The index refers to the typed list; Vector.add throws ArrayIndexOutOfBoundsException when
      // it exceeds that list's size. The symbol is then placed and added through addSymbol(s).
      getSymbolVector(type).add(index, s);
      addSymbol(s);
    }
  }

  /** 
   * Remove the symbol at the specified Symbol index. Indexing is 0-based.
   *
   * @param i The 0-based index of the symbol to remove.
   * @param type The type of symbol to remove.
   * @see #getSymbolType
   */
   public void removeSymbolAt(int i, int type) {
    if (type == NO_TYPE)
      symbols.remove(getSymbol(i, NO_TYPE));
    else {
      // Vector.remove(int) returns the removed element, which is then removed from the full list.
      // An index out of range for the typed list throws before either list changes.
      symbols.remove(getSymbolVector(type).remove(i));
    }
  }

  /** 
    * Removes the specified symbol from this curve.
    *
    * @param s The symbol to remove.
    * @see #getSymbolType
  */
 public void removeSymbol(com.tellalin.pro.ui.canvas.Symbol s) {
    // A symbol that is not present leaves both lists unchanged.
    int type = getSymbolType(s);
    if (type != NO_TYPE)
      getSymbolVector(type).remove(s);
    symbols.remove(s);
  }

  /** 
    * Clears the symbols of the specified type from this symbol.
    *
    * @param type The type of symbols to clear.
    * @see #getSymbolType
  */
   public void clearSymbols(int type) {
    if (type == NO_TYPE) {
      // NO_TYPE clears only the untyped symbols; typed symbols stay.
      Vector v = new Vector(symbols);
      v.removeAll(listeningAreaSymbols);
      v.removeAll(deviceSymbols);
      v.removeAll(controlSymbols);
      v.removeAll(decorationSymbols);
      symbols.removeAll(v);
    }
    else {
      // The typed symbols leave the full list before their typed list is emptied, since that list
      // supplies what to remove.
      Vector v = getSymbolVector(type);
      symbols.removeAll(v);
      v.clear();
    }
  }
 /** 
    * Returns a clone of this symbol list, with its area, curve and symbol types copied.
    * @return a clone of this symbol list.
  */
 public Object clone() {
   AcousticSpaceSymbol clone = (AcousticSpaceSymbol) super.clone();
   // Area and basicCurve are cloned, so reshaping the clone leaves this symbol's geometry alone.
   clone.area = (area == null) ? null : (Area) area.clone();
   clone.areaLengthUnit = areaLengthUnit;
   clone.basicCurve = (BasicCurve) basicCurve.clone();      
   clone.name = getName();
       
  	/* set all the component types */
       for (int i = 0, size = getSymbolCount(); i < size; i++) {
           // Types are carried over by position: the clone's i-th symbol gets the type of this
           // symbol's i-th symbol, so both lists must be in the same order.
           com.tellalin.pro.ui.canvas.Symbol sym = getSymbol(i);
           int type = getSymbolType(sym);
           clone.setSymbolType(clone.getSymbol(i), type);
       }
    
       return clone;
	}
 
   protected String name;             
   /** This field contains the area that corresponds to this symbol list.
  * */
   protected java.awt.geom.Area area;   
	 
  // BasicCurve representing this symbol
  protected Unit areaLengthUnit = Length.FOOT;
  /**
   * basicCurve holds the geometry of the space; the shape, size and area methods all delegate to
   * it.
   */
  BasicCurve basicCurve = new BasicCurve();  
  
  /** This field contains a reference to the symbols in the listeningArea symbol type of this curve.
  * */
  protected Vector listeningAreaSymbols = new Vector();
  /** This field contains a reference to the symbols in the device symbol type of this curve.
  * */
  protected Vector deviceSymbols = new Vector();
  /** This field contains a reference to the symbols in the controlSymbols symbol type of this curve.
  * */
  protected Vector controlSymbols = new Vector();
  /** This field contains a reference to the symbols in the decorationSymbols symbol type of this curve.
  * */
  protected Vector decorationSymbols = new Vector();  
  
  /** 
     * Get the Vector that corresponds to the specified symbol type.
     *
     * @param type The symbol type, which should be one of LISTENING_AREA_TYPE, DEVICE_TYPE,
     *        CONTROL_TYPE, or DECORATION_TYPE.
     * @return The Vector of symbols of the specified type.
     * @exception IllegalArgumentException If the symbol type is not valid.
    */
	private Vector getSymbolVector(int type) {
    // NO_TYPE maps to null; every caller handles NO_TYPE before using the result.
    Vector v = null;
    switch (type) {
      case NO_TYPE:
        break;
      case LISTENING_AREA_TYPE:
        v = listeningAreaSymbols;
        break;
      case DEVICE_TYPE:
        v = deviceSymbols;
        break;
      case CONTROL_TYPE:
        v = controlSymbols;
        break;
      case DECORATION_TYPE:
        v = decorationSymbols;
        break;
      default:
        throw new IllegalArgumentException("No such symbol type.");
    }
    return v;
  }
  
  protected boolean debug = false;
  protected boolean debug_aim = false;	
  /**
   * Aim-direction warnings print by default; the other debug output is off.
   */
  protected boolean debug_aim_failure = true;	
       
}
