/*
 * Loads a directory structure from a fixed XML file through a mix manager and prints every
 * top-level folder and its descendants as an indented tree. A logger that prints each event to
 * standard output is set up first. main only walks the root's content and hands each folder to
 * scanFolder. scanFolder prints the folder header, its direct content, its referenced content
 * marked with a star, and then recurses into sub-folders. Indentation comes from counting parent
 * links, so depth is taken from the model rather than passed down.
 */
package MITI.samples.mir.sdk;

import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Iterator;

public class MIRSdkBrowseDemo {
    /**
     * Sends every log event and stack trace to standard output, replacing the handlers that main
     * removes.
     */
    public static class MyEventHandler extends LogEventHandler {
        public void log(LogEvent event) {
            System.out.println(event.toString());
        }
        public void logStackTrace(String stackTrace) {
            System.out.println(stackTrace);
        }
    }
    
    public static void main(String[] args) {
        try {
            final String fileName = "test-data/browse.xml";

            MIRLogger logger = MIRLogger.getLogger();
            // Clearing the existing handlers first means each event is printed once, only by
            // MyEventHandler.
            logger.removeAllHandlers();
            logger.addHandler(new MyEventHandler());

            System.out.println("Importing metadata from file " + fileName);
            
            MIRMixManager mixMgr = new MIRMixManager(logger, new File(fileName));
            
            // Iterate over all folder contents
            Iterator iter = mixMgr.loadDirectoryStructure().getFolderContentIterator();
            while (iter.hasNext()) {
                MIRFolderContent fc = (MIRFolderContent)iter.next();
                // Recursively scan folders (157 is the folder element type)
                if (fc.isInstanceOf((short) 157)) {
                    scanFolder((MIRFolder)fc);
                }
            }
            
        }
        catch (Exception e) {
            // Any failure, including a missing input file, ends the demo after printing the trace,
            // and nothing is rethrown.
            e.printStackTrace();
        }
    }
    
    /**
     * Scans the given folder, printing the folder content,
     * and then recurses to scan sub-folders.
     */
    private static void scanFolder(MIRFolder f) {
        // Calculate indentation based on folder depth
        String spaces = "";
        MIRFolder currFolder = f;
        // Adds four spaces for each folder on the chain up to the root, so a folder whose
        // getFolder returns null gets four spaces, and a folder two levels below it gets twelve.
        while (currFolder != null) {
            spaces += "    ";
            currFolder = currFolder.getFolder();
        }

        System.out.println(spaces + f.getName() + " (" + f.getNativeType() + ")");
        
        // Content lines sit one step deeper than the folder header and carry a dash marker.
        spaces += "-   ";
        // Iterate over folder content
        MIRFolderContent fc;
        Iterator iter = f.getFolderContentIterator();
        while (iter.hasNext()) {
            fc = (MIRFolderContent)iter.next();
            System.out.println(spaces + fc.getName() + " (" + fc.getNativeType() + ")");
        }
        
        // Iterate over referenced folder content
        iter = f.getReferencedFolderContentIterator();
        while (iter.hasNext()) {
            fc = (MIRFolderContent)iter.next();
            System.out.println(spaces + "* " + fc.getName() + " (" + fc.getNativeType() + ")");
        }
        
        // Recursively scan sub-folders
        iter = f.getFolderContentIterator();
        while (iter.hasNext()) {
            fc = (MIRFolderContent)iter.next();
            if (fc.isInstanceOf((short) 157)) {
                scanFolder((MIRFolder)fc);
            }
        }
    }
}
