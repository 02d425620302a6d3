/*
 * Gives Castor read and write access to the NumberOfPagingChannels count of an
 * AmplifierTechSheetSerializer. getValue returns null when hasNumberOfPagingChannels is false, and
 * otherwise an Integer holding the count. setValue unboxes a non-null Integer into
 * setNumberOfPagingChannels and leaves the target untouched when the value is null. The count
 * travels as a boxed Integer in both directions.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

/**
 * Class AmplifierTechSheetSerializerDescriptorNumberOfPagingChannelsHandler.
 */
class AmplifierTechSheetSerializerDescriptorNumberOfPagingChannelsHandler extends XMLFieldHandler {


      //----------------/
     //- Constructors -/
    //----------------/

    AmplifierTechSheetSerializerDescriptorNumberOfPagingChannelsHandler(
            final AmplifierTechSheetSerializerDescriptor descriptor) {
        super();
        // Only the descriptor is stored, so calls for separate targets share no data.
        this.descriptor = descriptor;
    } //-- com.tellalin.pro.audio.device.persistence.db.xml.AmplifierTechSheetSerializerDescriptorNumberOfPagingChannelsHandler(com.tellalin.pro.audio.device.persistence.db.xml.AmplifierTechSheetSerializerDescriptor)


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * @see org.exolab.castor.xml.XMLFieldHandler#getValue(java.lang.Object)
     */
    public Object getValue( final Object object ) 
    throws IllegalStateException
    {
        // A target of another type throws ClassCastException straight to the caller.
        AmplifierTechSheetSerializer target = (AmplifierTechSheetSerializer) object;
        // When no count is set, null is returned and the stored int is not read.
        if (!target.hasNumberOfPagingChannels()) {
             return null;
        }
        return new java.lang.Integer(target.getNumberOfPagingChannels());
    } //-- java.lang.Object getValue( java.lang.Object ) 

    /**
     * @see org.exolab.castor.xml.XMLFieldHandler#newInstance(java.lang.Object)
     */
    public Object newInstance( final Object parent ) {
        // Returns null because the field holds an int, with no object to construct.
        return null;
    } //-- java.lang.Object newInstance( java.lang.Object ) 

    /**
     * @see org.exolab.castor.xml.XMLFieldHandler#setValue(java.lang.Object,
     *      java.lang.Object)
     */
    public void setValue( final Object object, final Object value) 
    throws IllegalStateException, IllegalArgumentException
    {
        try {
            AmplifierTechSheetSerializer target = (AmplifierTechSheetSerializer) object;
            // Null returns early and keeps the previous count.
            if (value == null) {
        		return;
        	}
            // ignore null values for non optional primitives
            target.setNumberOfPagingChannels( ((java.lang.Integer)value).intValue());
            
        } catch (Exception ex) {
            // Cast, unboxing and setter errors all become IllegalStateException, keeping only the
            // original exception's text.
            throw new IllegalStateException(ex.toString());
        }
    } //-- void setValue( java.lang.Object, java.lang.Object) 

    private final AmplifierTechSheetSerializerDescriptor descriptor;
}
