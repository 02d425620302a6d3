/*
 * Identifies a product model by vendor name and model ID, and also carries a category.
 */
package com.tellalin.pro.audio.device.persistence.db;

public class BasicModelKey
   implements ModelKey
{

   public BasicModelKey( String vendorName, String modelID, ProductDatabaseInterface.ProductCategoryKey category )
   {
        setVendorName(vendorName);
        setModelID(modelID);
        setCategory(category);
   }
   
   /**
    * Matches any ModelKey implementation on vendor name and model ID only, so keys that differ
    * only in category are equal. Both fields must be non-null.
    */
   public boolean equals( Object modelKeyObject )
   {
      if ( !( modelKeyObject instanceof ModelKey ) )
      {
         return false;
      }
      ModelKey modelKey = (ModelKey)modelKeyObject;
      return ( getVendorName().equals( modelKey.getVendorName() ) && getModelID().equals( modelKey.getModelID() ) );
   }
   
   /**
    * Sums the two string hashes, which keeps it consistent with equals because category is left
    * out. A null field throws NullPointerException.
    */
   public int hashCode(){
      return vendorName.hashCode() + modelID.hashCode();
   }
   
   public String toString()
   {
      // For example, vendor V and model M give "Key: V - M".
      return new StringBuffer().append( "Key: ").append( getVendorName() ).append( " - ").append( getModelID() ).toString();
   }



    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public ProductDatabaseInterface.ProductCategoryKey getCategory() {
        return category;
    }

    public void setCategory(ProductDatabaseInterface.ProductCategoryKey category) {
        this.category = category;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    private String vendorName;
    private String modelID;
    private ProductDatabaseInterface.ProductCategoryKey category;

}
