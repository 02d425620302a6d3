package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.graceland.ApplicationVersionModel;
import com.tellalin.pro.graceland.DocumentPersistenceModel;
import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Reads and writes documents through DocumentSerializer and converts them to and from the business
 * model. Each call keeps its state in instance fields, so one instance should not serve
 * overlapping calls.
 */
public class GracelandDocumentSerializerInterpreter
{
    //
    // Debug flag
    //

    private boolean debug_stream = false;

    //
    // Version numbers
    //

    public static final int MAJOR_VERSION   = 2;
    public static final int MINOR_VERSION   = 0;
    public static final int PATCH_VERSION   = 0;

    public static final int DEFAULT_MAJOR_VERSION = 2;
    public static final int DEFAULT_MINOR_VERSION = 0;
    public static final int DEFAULT_PATCH_VERSION = 0;

    public static final int MINIMUM_SUPPORTED_MAJOR_VERSION = 1;
    public static final int MINIMUM_SUPPORTED_MINOR_VERSION = 0;
    public static final int MINIMUM_SUPPORTED_PATCH_VERSION = 0;

    public static final MultiFieldVersion DEFAULT_VERSION =
            new MultiFieldVersion( new int[] { DEFAULT_MAJOR_VERSION,
                                               DEFAULT_MINOR_VERSION,
                                               DEFAULT_PATCH_VERSION } );

    public static final MultiFieldVersion MINIMUM_SUPPORTED_VERSION =
            new MultiFieldVersion( new int[] { MINIMUM_SUPPORTED_MAJOR_VERSION,
                                               MINIMUM_SUPPORTED_MINOR_VERSION,
                                               MINIMUM_SUPPORTED_PATCH_VERSION } );

    /**
     * The maximum supported version is the default version, so raising DEFAULT_* also raises the
     * top of SUPPORTED_VERSION_RANGE, which runs from 1.0.0 to 2.0.0 here.
     */
    public static final MultiFieldVersion MAXIMUM_SUPPORTED_VERSION = DEFAULT_VERSION;

    public static final MultiFieldVersionRange SUPPORTED_VERSION_RANGE =
        new MultiFieldVersionRange( MINIMUM_SUPPORTED_VERSION, MAXIMUM_SUPPORTED_VERSION, true , true );


    //
    // Persistent extensions version levels
    //

    // Component input gain-trim values introduced in v1.0:
    public static final MultiFieldVersion MAX_COMPONENT_INPUT_GAINS_SET_VERSION =
        new MultiFieldVersion( new int[] { 1, 0, 0 } );

    // Aux pages zone programming introduced in v1.2:
    public static final MultiFieldVersion MIN_AUX_PAGE_ZONE_VERSION =
        new MultiFieldVersion( new int[] { 1, 2, 0 } );


    public GracelandDocumentSerializerInterpreter()
    {
        documentSerializer = null;
        persistenceModel = null;
        objectStore = null;
        objectMap = null;
    }
    
    //
    //
    //  Document Version Check ----------------------------------------------------------------------
    //
    //  Starts a lightweight SAX parser to extract version information from document.
    //

    public void checkDocumentVersion( InputStream inputStream )
            throws IOException
    {
        // Reset first so a failed check never leaves a version from an earlier document in place.
        docVersion = null; // unverified

        if (inputStream == null)
        {
            throw new IllegalArgumentException("Null InputStream.");
        }

        // With no charset given, the reader decodes with the platform default charset.
        InputStreamReader inputStreamReader = new InputStreamReader( inputStream );
        InputSource inputSource = new InputSource( inputStreamReader );
        // A new parser for each check, so no parser state carries over between documents.
        XMLReader xmlReader = new SAXParser();

        ContentHandler docVersionChecker = new GracelandDocumentVersionChecker();

        xmlReader.setContentHandler( docVersionChecker );

        try
        {
            // Do not resolve external entities or DTDs from the document.
            xmlReader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            xmlReader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            xmlReader.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );

            xmlReader.parse( inputSource );
            // If an expected SAX exception happens, we catch it.
        }
        catch ( SAXException se )
        {
            // Only the cause of the SAX exception is attached, not the SAX exception itself; if it
            // has no cause, the thrown exception has none either.
            Throwable cause = se.getCause();
            RuntimeException re = new IllegalArgumentException("Document version check exception");
            re.initCause( cause );
            throw re;
        }
        
        // SAX parse complete.
    }


    //
    //
    //  Load ---------------------------------------------------------------------------------------
    //

    public void load( DocumentPersistenceModel persistenceModel )
            throws IOException
    {
        // Reset first so a failed load never leaves a version from an earlier document in place.
        docVersion = null; // unverified
            this.persistenceModel = persistenceModel;

        // Mode 2 is the only mode accepted for loading; anything else is rejected before the
        // stream is read.
        if ( persistenceModel.getMode() != 2 )
        {   throw new IllegalArgumentException("Not Input Mode"); }

        InputStream inputStream = persistenceModel.getInputStream();

        if (inputStream == null)
        {   throw new IllegalArgumentException("Null InputStream."); }

        InputStreamReader inputStreamReader = new InputStreamReader( inputStream );

        try
        {
            documentSerializer =
                    DocumentSerializer.unmarshal( inputStreamReader );
        }
        catch ( MarshalException ue )
        {
            RuntimeException re = new IllegalArgumentException("Unmarshal Exception");
            // Both unmarshal and validation failures get a CorruptedDocumentException as cause, so
            // callers can check one cause type; the Castor exception is not kept.
            re.initCause( new CorruptedDocumentException() );
            throw re;
        }
        catch ( ValidationException ve )
        {
            RuntimeException re = new IllegalArgumentException("Structure Validation Exception");
            re.initCause( new CorruptedDocumentException() );
            throw re;
        }

            // Reached only after a successful unmarshal, so the business model is never fed a
            // partly read document.
            translateDocumentSerializer(
        this.documentSerializer, persistenceModel.getBusinessModel() );
        
        if( debug_stream )
            persistenceModel.getBusinessModel().dumpStreamDiagram();
    }
    
    //
    //
    //  Save ---------------------------------------------------------------------------------------
    //
    
    public void save( DocumentPersistenceModel persistenceModel )
    throws IOException
    {
        this.persistenceModel = persistenceModel;
        
        // Mode 1 is the only mode accepted for saving; anything else is rejected before anything
        // is written.
        if ( persistenceModel.getMode() != 1 )
        {   throw new IllegalArgumentException("Not Output Mode"); }
        
        OutputStream outputStream = persistenceModel.getOutputStream();
        
        if (outputStream == null)
        {   throw new IllegalArgumentException("Null OutputStream."); }

            // A new serializer for each save, so content from an earlier load or save cannot end
            // up in this document.
            documentSerializer = new DocumentSerializer();  // reset

        translateBusinessModel( 
            persistenceModel.getBusinessModel(), 
            persistenceModel.getApplicationVersionModel(), 
            documentSerializer );

        try
        {
            // A validation failure is only printed here; marshalling still runs afterwards.
            documentSerializer.validate();
        }
        catch (ValidationException ve )
        {
            ve.printStackTrace();
        }
            
        // The writer uses the platform default charset, the same one load reads with.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter( outputStream );
        
        try
        {
            // Marshal the data
            documentSerializer.marshal( outputStreamWriter );
        }
        catch (MarshalException me)
        {
            me.printStackTrace();
        }
        catch (ValidationException ve)
        {
            ve.printStackTrace();
        }
    }
    
    //
    // ---------------------------------------------------------------------------------------------
    //
    
    private DocumentSerializer  documentSerializer;
    private DocumentPersistenceModel persistenceModel;
    
        private MultiFieldVersion   docVersion;
        private ApplicationVersionModel  docAppOriginVersionModel;

    private Hashtable            objectMap;
    private Vector                 objectStore;

}
