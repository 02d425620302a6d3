/*
 * Builds amplifier objects from a static list of templates loaded from the product database, and
 * also acts as the registry of those templates. One lazily created instance owns the list:
 * resetDatabase() replaces it wholesale, and getIterator() and both matchTemplate overloads read
 * whatever list is current. Each createAmplifier overload finds a template by name, by product key
 * or from an existing amplifier, then funnels into createAmplifier(AmplifierTemplate), which picks
 * the concrete class and asks ProductFactory for the product info. The dump methods print or write
 * the template names and the properties of a freshly built amplifier for each template.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.AmplifierConstants;
import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * This is a Singleton class used to create Amplifiers.
 * <pre>
 * This is principally a factory but is also a registry of
 * all amplifiers in the system.
 * </pre>
 */
public class AmplifierFactory implements 
	   ConnectorConstants,
	   SignalProcessorConstants,
       AmplifierConstants
{

	/**
	 * Volatile so that the unsynchronised null test in theInstance() sees a fully constructed
	 * factory published by another thread.
	 */
	private static volatile AmplifierFactory   theInstance = null    ;

    // Amplifier list, where templates are stored
    private static Vector amplifierList = new Vector()  ;

    // Debug settings
    private boolean debug_create    = false ;
    /**
     * debug_read makes resetDatabase() dump the list after loading, and debug_gain makes each
     * creation print its gain; with these and debug_create false, loading and creation print
     * nothing.
     */
    private boolean debug_read      = false ;
    private boolean debug_gain      = false ;
    /**
     * When true, the constructor appends the template list and a property dump per template to a
     * file once, right after loading.
     */
    private boolean dumpAmpsToFile  = false ;
                  
    
    // --------------------------------------------------------------------------
    //                                Construction
    // --------------------------------------------------------------------------
    
	private AmplifierFactory(){
      // Loading comes first so any dump below sees the templates; it also means the first
      // theInstance() call is what reads the database.
      resetDatabase();
      
      if( dumpAmpsToFile ){       
          String dirName  = "C:/home/user01"        ;
          String fileName =  "AmplifierLibrary"     ;
          
           try {
                
                File   	dir = new File(dirName);
           	    
                if (!dir.exists()) {
                    // mkdir() makes only the last path element; if a parent directory is missing,
                    // the failure surfaces as an IOException from the file calls below and is
                    // caught there.
                    dir.mkdir();
                }
           	    else if (!dir.isDirectory()){
           	        System.err.println(dirName+ " is not a directory");
           	        return;
           	    }
           	    
                File output = new File(dirName,fileName);
                // createNewFile() returns false without error when the file already exists, so
                // repeated runs reuse the same file.
                output.createNewFile();

                // FileWriter appends to any previous contents
                BufferedWriter out = new BufferedWriter( new FileWriter(output.getPath(),true));      
                
                out.write(" -----------------------------------------------\n");               
                out.write(" ---------- Amplifier Library ----------------\n");               
                out.write(" -----------------------------------------------\n");
            
                dumpFactory(out);
                out.write("\n -----------------------------------------------\n");               
                out.close();
            } 
            catch ( IOException e ) {
                System.err.println("IO exception thrown: "+ e);
                // The failure is only logged; the factory is still usable because the list was
                // loaded before this block ran.
                return;
            }
        } // end if dump to file
    } // end ctor



    /**
     * (Re)loads Amplifier list from database
     */	
    public void resetDatabase(){
        ProductFactory pf   =  ProductFactory.theInstance();
        
        amplifierList       =  pf.readAmplifiersFromDatabase();
       
        // Output goes to standard output through the no-argument dump methods.
        if( debug_read )
           dumpFactory();
    }


  public void dumpFactory(BufferedWriter out){
    dumpAmplifierList(out);
    // Order matters: dumpState(out) closes the writer when it finishes, so the numbered name list
    // has to be written first.
    dumpState(out);
  }


  public void dumpFactory(){
    dumpAmplifierList();
    dumpState();
  }


	/**
	 * Static, so callers can walk the templates without the instance, but the list is empty until
	 * theInstance() has run the first load.
	 */
	public static Iterator getIterator(){
		return amplifierList.iterator();
	}	
       
    public Amplifier createAmplifier( String name ) {
       
       // Matching is on each template's toString() text, exact and case-sensitive; an unknown name
       // throws IllegalArgumentException and a null name throws NullPointerException.
       AmplifierTemplate template = matchTemplate( name );        
       return createAmplifier( template );
    }
    
    
    
     /*
        @returns "smart" amplifier for the given product
     */
     public Amplifier createAmplifier( ProductInfo product ){
     
        // Get template given the modelKey id's
        AmplifierTemplate template = matchTemplate( product.getModelKey() );
        
        // The template is found through the product's ModelKey object and then built like any
        // other.
        return createAmplifier( template ); 
     }


	/*
        @returns amplifier created from the template matching an existing amplifier
    */
	public Amplifier createAmplifier( Amplifier amp ){
        
        // Yields a new, separate amplifier of the same model as amp, not a copy of amp's settings;
        // the match needs amp's ModelKey to be the very object a template holds.
        AmplifierTemplate template = matchTemplate( amp.getModelKey() );

        return createAmplifier( template );
    } // end create amplifier from amplifier
	
	
	
	/*
        @returns "smart" amplifier given a template
    */
	public Amplifier createAmplifier( AmplifierTemplate template ){
            
        // Get ID's from the template
        ModelKey        key = template.getModelKey();
        
        // Exactly three model ID strings select the powered-processor class; any other ID,
        // including a different spelling or case, gets BasicAmplifier. A null model ID throws
        // NullPointerException here.
        boolean itsAnElvis =  key.getModelID().equals(  "Bose FreeSpace E-4" )       ||
                              key.getModelID().equals(  "Bose FreeSpace E4 Series II" )    ||
                              key.getModelID().equals(  "Bose FreeSpace E-2"  );
    
        ProductFactory pf = ProductFactory.theInstance();
        
        // Product info comes from ProductFactory by key, not from template.getProductInfo().
        ProductInfo pInfo = pf.getProduct( key );
        
        Amplifier amplifier = null  ;
        // Both classes get the template's tech sheet, director and connection map; BasicAmplifier
        // stores these as given, so it shares those objects with the template.
        if( itsAnElvis )
           amplifier = new BoseFS4PoweredProcessor(pInfo, template.getTechSheet(),template.getDirector(),template.getConnectionMap());
        else
           amplifier = new BasicAmplifier(pInfo, template.getTechSheet(), template.getDirector(), template.getConnectionMap());
                   
       
        
        if( debug_create ){
           amplifier.dumpProperties();
           System.out.println("-----------------------------\n");
           amplifier.dumpState( false );
           System.out.println("-----------------------------\n");
        }        
        
        if( debug_gain ){
          System.out.println("\n\n\n\n\nAmplifier Factory... dump gain\n\n");
          amplifier.dumpGain();
        }    
      
        return amplifier;
    } // end create smart amplifier    

	public void dumpState(){

		System.out.println("\n\n -----------------------------------------------");
		System.out.println(  " ----------  Amplifier Library  ----------------");
		System.out.println(  " -----------------------------------------------");

        // Builds a brand-new amplifier for every template only to print its properties, so each
        // call runs the full construction path, including the ProductFactory lookup, once per
        // template.
        Iterator amps = (amplifierList).iterator();
				
		while( amps.hasNext() ){
		  Amplifier amp = createAmplifier( (AmplifierTemplate)amps.next() );
	      amp.dumpProperties();
	    }

        System.out.println(  "\n -----------------------------------------------");
        System.out.println(  " -----------------------------------------------\n");
	} // end dumpState


	public void dumpStateToFile(){

        // Same fixed file and appending behaviour as the constructor's dump; the inner finally
        // closes the writer even when a write throws, and any IOException is printed to standard
        // error and swallowed.
        String dirName  = "C:/home/user01"        ;
        String fileName =  "AmplifierLibrary"     ;
 
 
        try {
     	    
            File   	dir = new File(dirName);
       	    
            if (!dir.exists()) {
                dir.mkdir();
            }
       	    else if (!dir.isDirectory()){
       	        System.err.println(dirName+ " is not a directory");
       	        return;
       	    }
       	    
            File output = new File(dirName,fileName);
            output.createNewFile();

            // FileWriter appends to any previous contents
            BufferedWriter out = new BufferedWriter( new FileWriter(output.getPath(),true));      
            try {
            
            out.write(" -----------------------------------------------\n");               
            out.write(" ------------ Amplifier Library ----------------\n");               
            out.write(" -----------------------------------------------\n");
            
            Iterator amps = (amplifierList).iterator();        

            while( amps.hasNext() ){
              Amplifier amp = createAmplifier( (AmplifierTemplate)amps.next() );
              amp.dumpPropertiesToFile(out);
            }
                
		    out.write("\n -----------------------------------------------");               
            out.write("\n -----------------------------------------------\n");
            } finally {
                out.close();
            }
        } 
        catch ( IOException e ) {
            System.err.println("IO exception thrown: "+ e);
            return;
        }
	}

	/**
	 * Takes ownership of out: it is closed at the end on success, but left open if a write throws,
	 * because the close sits inside the try.
	 */
	public void dumpState( BufferedWriter out ){
       
        try{
              out.write(" -----------------------------------------------\n");               
              out.write(" ------------ Amplifier Library ----------------\n");               
              out.write(" -----------------------------------------------\n");
            
              Iterator amps = (amplifierList).iterator();        
        
        	  while( amps.hasNext() ){
        	    Amplifier amp = createAmplifier( (AmplifierTemplate)amps.next() );
        	         
        	    amp.dumpPropertiesToFile(out);
        	  }
            
              out.write("\n -----------------------------------------------");               
              out.write("\n -----------------------------------------------\n");           
        	  out.close();
	    } 
        catch ( IOException e ) {
            System.err.println("IO exception thrown: "+ e);
            return;
        }
	}

    // --------------------------------------------------------------------------
    //                                Singleton methods
    // --------------------------------------------------------------------------
    protected void finalize(){ }

    /**
     * Cache for the lock object used by theInstance(); filled on first use.
     */
    static Class amplifierFactoryClass;
    /**
     * Double-checked locking: the outer test avoids locking once the instance exists, and the
     * inner test stops two threads that both saw null from building two factories. The lock is
     * this class's own Class object, loaded by name and cached.
     */
    public static AmplifierFactory theInstance() {
       if (theInstance == null) {
           synchronized (amplifierFactoryClass == null?amplifierFactoryClass=loadClass("com.tellalin.pro.audio.device.amplifier.AmplifierFactory"):amplifierFactoryClass) {
              if (theInstance == null) {
                 theInstance = new AmplifierFactory();
              }
           }
       }
       return theInstance;
   }



	// Dump the list of amplifiers
	private void dumpAmplifierList(){

      // Numbering starts at 0, so three templates print as [ 0 ], [ 1 ] and [ 2 ], each followed
      // by that template's model name.
      Iterator list  = this.getIterator();
       
      System.out.println("\n\n\n..............................\nDump Amplifier List");
      System.out.println("..............................\n\n");
             
      int index = 0;
             
      while( list.hasNext() ) {
           AmplifierTemplate amp = (AmplifierTemplate)list.next();
           System.out.println(" [ "+index++ + " ] " + amp.getModelName() );       
      }
       
      System.out.println("..............................\n\n");
    
    }


    /**
     * Same listing as the console version; an IOException stops it part way and is only logged,
     * and out is left open for the caller.
     */
    private void dumpAmplifierList( BufferedWriter out ){
      
      try {
        
         Iterator list  = this.getIterator();
          
         out.write("\n\n\n..............................\nDump Amplifier List\n");
         out.write("..............................\n\n\n");
                
         int index = 0;
                
         while( list.hasNext() ) {
              AmplifierTemplate amp = (AmplifierTemplate)list.next();
              out.write(" [ "+index++ + " ] " + amp.getModelName() + "\n" );       
         }
       
         out.write("..............................\n\n\n");
     
         } 
         catch ( IOException e ) {
             System.err.println("IO exception thrown: "+ e);
         }       
    } // end dump amp list




   /**
    * Linear scan in list order; the first template whose toString() equals name wins, so a
    * duplicate name resolves to the earlier entry.
    */
   private static AmplifierTemplate matchTemplate( String name ){
     
     Iterator amplifiers = (amplifierList).iterator();        

     int i = 0;
     while( amplifiers.hasNext() ){    
        
         AmplifierTemplate amplifier = 
                (AmplifierTemplate)amplifiers.next(); 
       
         if( name.equals(amplifier.toString()) )
           return amplifier ;
     }

     throw new IllegalArgumentException(
        "Attempted to match an amplifier with an unknown product name: <"+name+">");
   } 


	private static AmplifierTemplate matchTemplate( ModelKey key ){
      Iterator amplifiers = (amplifierList).iterator();        
      
      int i = 0 ;
      while( amplifiers.hasNext() ){    

          AmplifierTemplate amplifier = 
                 (AmplifierTemplate)amplifiers.next(); 

          // Compares with ==, so only the identical ModelKey instance held by a template matches,
          // and an equal-valued key built elsewhere ends in IllegalArgumentException. A null key
          // that matches nothing throws NullPointerException while the message is being built.
          if( key == amplifier.getModelKey() )
            return amplifier ;
      }
      
      throw new IllegalArgumentException(
         "Attempted to match an amplifier with an unknown modelID: <"+key.getModelID()+">");
	}
	
//================================================================
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error so theInstance() need not declare it; the
			// only name passed in is this class's own.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
