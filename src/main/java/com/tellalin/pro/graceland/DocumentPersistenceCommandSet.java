/*
 * Bundles three document commands (new, open and save), each built once in the constructor around
 * the same application, DocumentPersistenceModel and serializer interpreter, and handed out by
 * integer key through getCommand. Opening reads a gzip-compressed file twice: once so the
 * interpreter can check the document version, then again from the start to load into a freshly
 * created business model. That model is installed on the application only after loading succeeds.
 * Saving fills the shared persistence model with a gzip output stream, the current business model
 * and the application version details, then asks the interpreter to write, and I/O failures in
 * both paths are rethrown as IllegalArgumentException.
 */
package com.tellalin.pro.graceland;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.persistence.GracelandDocumentSerializerInterpreter;
import com.tellalin.pro.graceland.persistence.WrongFileFormatException;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.util.MultiFieldVersion;

import java.awt.Cursor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.JFrame;

public class DocumentPersistenceCommandSet {
    /**
     * Keys run from COMMAND_KEY_MIN to COMMAND_KEY_MAX inclusive, but getCommand tests the
     * literals 0 and 2 rather than these constants, so both must change together when a key is
     * added.
     */
    public static final int COMMAND_KEY_MIN = 0;
    public static final int CREATE_NEW_DOCUMENT_COMMAND = 0;
    public static final int OPEN_DOCUMENT_COMMAND = 1;
    public static final int SAVE_DOCUMENT_COMMAND = 2;
    public static final int COMMAND_KEY_MAX = 2;
    /**
     * All three commands receive the same persistence model and interpreter, so the model's mode,
     * streams and business model reflect whichever command ran last.
     */
    public DocumentPersistenceCommandSet(GracelandApplication app, DocumentPersistenceModel persistenceModel, GracelandDocumentSerializerInterpreter serializerInterpreter) {
        this.application = app;
        this.interpreter = serializerInterpreter;
        this.persistenceModel = persistenceModel;
        createNewDocumentCommand = new CreateNewDocumentCommand(app, persistenceModel, serializerInterpreter);
        openDocumentCommand = new OpenDocumentCommand(app, persistenceModel, serializerInterpreter);
        saveDocumentCommand = new SaveDocumentCommand(app, persistenceModel, serializerInterpreter);
    }
    /**
     * Returns the single instance built in the constructor, so repeated calls with one key give
     * the same object. Keys outside 0..2 throw IndexOutOfBoundsException, and no key in range
     * reaches the trailing null return.
     */
    public Command getCommand(int constant) {
        if ((constant < 0) || (constant > 2)) {
            throw new IndexOutOfBoundsException("Not a valid command key.");
        }
        switch(constant) {
            case CREATE_NEW_DOCUMENT_COMMAND :
                return createNewDocumentCommand;
            case OPEN_DOCUMENT_COMMAND :
                return openDocumentCommand;
            case SAVE_DOCUMENT_COMMAND :
                return saveDocumentCommand;      
        }      
        return null;
    }  
    protected CreateNewDocumentCommand createNewDocumentCommand;
    protected OpenDocumentCommand openDocumentCommand;
    protected SaveDocumentCommand saveDocumentCommand;
    private GracelandApplication application;
    private GracelandDocumentSerializerInterpreter interpreter;
    private DocumentPersistenceModel persistenceModel;
    public static class CreateNewDocumentCommand extends AbstractCommand {
        public CreateNewDocumentCommand(GracelandApplication application, DocumentPersistenceModel persistenceModel, GracelandDocumentSerializerInterpreter interpreter) {
            super("documentPersistence.commandSet.createNewDocumentCommandName", true);
            this.application = application;
            this.interpreter = interpreter;
            this.persistenceModel = persistenceModel;
            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(false);
        }
        /**
         * Ignores its argument and leaves the persistence model untouched: it builds a fresh
         * business model, retitles the frame with the localized new-document string, and then
         * installs the model.
         */
        protected void doit(Object argument) {
            BusinessModel newBusinessModel = application.createBusinessModel();
            application.updateFrameTitle(ResourceManager.theInstance().getStringNoCatch("main-NewDocument"));
            application.setBusinessModel(newBusinessModel);
        }
        private GracelandApplication application;
        private DocumentPersistenceModel persistenceModel;
        private GracelandDocumentSerializerInterpreter interpreter;
    }
    public static class OpenDocumentCommand extends AbstractCommand {
        public OpenDocumentCommand(GracelandApplication application, DocumentPersistenceModel persistenceModel, GracelandDocumentSerializerInterpreter interpreter) {
            super("documentPersistence.commandSet.openDocumentCommandName", true);
            this.application = application;
            this.interpreter = interpreter;
            this.persistenceModel = persistenceModel;
            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(false);
        }
        /**
         * Each call opens a new file stream, so the version check and the load both start at the
         * first byte of the decompressed document. A file that is not gzip data fails here with an
         * IOException, because GZIPInputStream reads the header on construction.
         */
        private InputStream createInputStreamFromFile(File file) throws IOException {
            return new BufferedInputStream(new GZIPInputStream(new FileInputStream(file)));
        }
        protected void doit(Object argument) {
            // The argument must be a File; any other type fails this cast with ClassCastException,
            // and null is rejected just below.
            File file = (File) argument;
            if (file == null) {
                throw new IllegalArgumentException("Null File.");
            }
            
            InputStream inputStream = null;
            JFrame mainFrame = application.getMainFrame();
            
            // Store the original cursor
            Cursor originalCursor = mainFrame.getCursor();
            // Put the wait cursor
            Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
            mainFrame.setCursor(waitCursor);
            
            // first check the format of document
            try {
                inputStream = createInputStreamFromFile(file);
                // The check consumes part of the stream, so it is closed and a second stream is
                // opened; without the reopen the interpreter would start reading partway into the
                // document.
                interpreter.checkDocumentVersion(inputStream);
                inputStream.close();
                // reopen the stream to read from the beginning
                inputStream = createInputStreamFromFile(file);
            } catch (IOException e) {
                // The stream is still null when opening the file itself failed, so there is
                // nothing to close.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    }
                    catch (IOException ce) {
                        ce.printStackTrace();
                    }
                }
                // Every IOException in this block is reported as a wrong format, including a
                // missing file, non-gzip content or a failure while reopening.
                // WrongFileFormatException is attached as the cause for callers that inspect it.
                RuntimeException re = new IllegalArgumentException("Wrong File Format");
                re.initCause(new WrongFileFormatException());
                throw re;
                
            } finally {
                // Restore the cursor
                mainFrame.setCursor(originalCursor);
            }

            // Set our wait cursor again
            mainFrame.setCursor(waitCursor);

            // Handing over the reopened stream switches the shared model to input mode. The load
            // fills a new business model rather than the one currently shown, so a failed load
            // leaves the open document in place.
            persistenceModel.setInputStream(inputStream);
            BusinessModel newBusinessModel = application.createBusinessModel();
            persistenceModel.setBusinessModel(newBusinessModel);
            try {
                interpreter.load(persistenceModel);
            }
            catch (IOException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("File I/O error");
            }
            catch (RuntimeException e) {
                e.printStackTrace();
                // Runtime failures from the interpreter are rethrown as IllegalArgumentException,
                // carrying the original exception's cause rather than the exception itself.
                throw new IllegalArgumentException("Runtime exception", e.getCause());
            }
            finally {
                try {
                    // Runs on success and failure alike, so the second stream is always closed; a
                    // close error is only printed and does not replace the load outcome.
                    inputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                // Restore the cursor
                mainFrame.setCursor(originalCursor);
            }
            // Only after a successful load does the application take the file name as title, the
            // new model, and the version and origin the interpreter recorded while reading.
            // postProcessOpeningFile runs after all of these are set.
            application.updateFrameTitle(file.getName());
            application.setBusinessModel(newBusinessModel);
            application.setDocVersion(interpreter.getDocVersion());
            application.setDocApplicationOrigin(interpreter.getDocApplicationOrigin());
            application.postProcessOpeningFile();
        }
        private GracelandApplication application;
        private DocumentPersistenceModel persistenceModel;
        private GracelandDocumentSerializerInterpreter interpreter;
    }
    public static class SaveDocumentCommand extends AbstractCommand {
        public SaveDocumentCommand(GracelandApplication application, DocumentPersistenceModel persistenceModel, GracelandDocumentSerializerInterpreter interpreter) {
            super("documentPersistence.commandSet.saveDocumentCommandName",true);
            this.application = application;
            this.interpreter = interpreter;
            this.persistenceModel = persistenceModel;
            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(false);
        }
        protected void doit(Object argument) {
            // As in opening, the argument must be a File, and null is rejected next.
            File file = (File) argument;
            if (file == null) {
                throw new IllegalArgumentException("Null File.");
            }
            OutputStream outputStream = null;
            try {
                // FileOutputStream creates or truncates the target at once, before anything is
                // serialized.
                outputStream = new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file)));
            }
            catch (IOException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("File I/O error");
            }
            persistenceModel.setOutputStream(outputStream);
            persistenceModel.setBusinessModel(application.getBusinessModel());
            String appName = application.getApplicationName().replaceAll("\u00ae","(R)").replaceAll("\u2122", "(TM)");
            String appVersionName = application.getApplicationVersion();
            MultiFieldVersion appMultiFieldVersion = application.getApplicationMultiFieldVersion();
            ApplicationVersionModel appVersionModel = new ApplicationVersionModel(appName, appVersionName, appMultiFieldVersion);
            persistenceModel.setApplicationVersionModel(appVersionModel);

            try {
                interpreter.save(persistenceModel);
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("File I/O error");
            } finally {
                try {
                    // Closing flushes the buffer and writes the gzip trailer, so the file is
                    // complete only once close succeeds, and a close failure is reported like a
                    // write failure. If save already threw, the exception thrown here replaces
                    // that one.
                    outputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                    throw new IllegalArgumentException("File I/O error");
                }
            }
            // The title changes only after both writing and closing have succeeded.
            application.updateFrameTitle(file.getName());
        }
        private GracelandApplication application;
        private DocumentPersistenceModel persistenceModel;
        private GracelandDocumentSerializerInterpreter interpreter;
    }
}
