/*
 * Writes a diagnostic dump of CMS info store objects to a print stream (the console by default)
 * and copies each object's header line into the debug log. A dump runs two queries through the
 * inherited safeQuery and hands each result to dumpObject, which prints the object's header and
 * then detail that depends on its kind. Nested property bags are printed by recursion under
 * dotted, indented names. The out stream and the error counter are shared by all dump methods and
 * kept across calls.
 */
package MITI.bridges.bo.repository.Import;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import com.businessobjects.sdk.plugin.desktop.fullclient.IFullClient;
import com.businessobjects.sdk.plugin.desktop.universe.IUniverse;
import com.businessobjects.sdk.plugin.desktop.webi.IWebi;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.ICategoryContent;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.infostore.IProcessingInfo;
import com.crystaldecisions.sdk.plugin.desktop.report.IReport;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;
import com.crystaldecisions.sdk.properties.internal.PropertyIDs;

import java.io.PrintStream;
import java.util.Set;

/**
 * Debugging Util for dumping the cms database
 */
public class BoDebug extends BoUtil {
   //============================================================================
   /**
    * Ctor.
    *
    * @param infoStore
    * @param logger
    */
   public BoDebug(IInfoStore infoStore, MIRLogger logger) {
      super(infoStore, logger);
      this.logger = logger;
   }

   //  ============================================================================
   /**
    * Dump all objects from CMS
    */
   private void dump() {
      try {
         out.println("CI_INFOOBJECTS");
         // Info objects are listed first with their universe link, then app objects with their
         // Webi and document links; both are sorted by kind, so objects of one kind print
         // together.
         dumpObjects("SI_ID, SI_NAME, SI_KIND, SI_CUID, SI_UNIVERSE", "CI_INFOOBJECTS", "",
                     "SI_KIND ASC");
         out.flush();

         out.println("CI_APPOBJECTS");
         dumpObjects("SI_ID, SI_KIND, SI_CUID , SI_WEBI, SI_DOCUMENTS, SI_UPDATE_TS",
                     "CI_APPOBJECTS", "", "SI_KIND ASC");
         // A file stream is closed once both tables are written, while the console stream is only
         // flushed, because closing System.out would stop all later console output.
         if (out != System.out) {
            out.close();
         } else {
            out.flush();
         }
      } catch (Throwable t) {
         // On failure a non-console stream is still closed; any close error is ignored, so the
         // original throwable is the one reported.
         if (out != null && out != System.out) {
            try {
               out.close();
            } catch (Throwable t2) {
               // do nothing
            }
         }

         t.printStackTrace(System.err);
      }
      // Whatever stream was used, later dumps write to the console again.
      out = System.out;
   }
   //============================================================================
   /**
    * Dump Objects
    *
    * @param columns
    * @param table
    * @param condition
    * @param order
    */
   private void dumpObjects(String columns, String table, String condition, String order) {
      // An SDK error on one object is handled inside dumpObject and does not stop the loop.
      for (IInfoObject info : safeQuery(columns, table, condition, order)) {
         dumpObject(info);
      }
   }
   //============================================================================
   /** out */
   private PrintStream out = System.out;

   /** errCount */
   private int errCount = 0;

   /**
    * Dump object
    *
    * @param info
    */
   private void dumpObject(IInfoObject info) {
      try {
         // Printed when the CUID cannot be read, so the header line is still written.
         String UID = "<null>";
         try {
            UID = info.getCUID();
         } catch (SDKException e) {
         }

         String text = "Obj: " + info.getKind() + " ID=" + info.getID() + " '" + info.getTitle() +
                       "' parentID=" + info.getParentID() + " UID=" + UID;
         out.println(text);
         BLIB.DBG_DEBUG.log(logger, text);

         // Universes print their full property tree followed by the IDs of linked Webi documents,
         // one per line; Webi and FullClient objects print the IDs of the universes they use.
         if (info.getKind().equals("Universe")) {
            IUniverse universe = (IUniverse)info;
            this.dumpObjectProperties(info);
            for (Integer webiID : (Set<Integer>)(Set)universe.getWebis()) {
               out.println(webiID);
            }

         } else if (info.getKind().equals("Webi")) {
            IWebi webi = (IWebi)info;
            for (Integer universeID : (Set<Integer>)(Set)webi.getUniverses()) {
               out.println(universeID);
            }

         } else if (info.getKind().equals("FullClient")) {
            IFullClient client = (IFullClient)info;
            for (Integer universeID : (Set<Integer>)(Set)client.getUniverses()) {
               out.println(universeID);
            }

         } else if (info.getKind().equals("CrystalReport")) {
         }
      } catch (SDKException e) {
         // Only the first three SDK errors get a full stack trace; from the fourth on (errCount
         // going from 3 to 4) just the exception text is printed.
         if (++errCount > 3) {
            out.println(e.toString());
         } else {
            e.printStackTrace(out);
         }

         debugExc(e);
      }
   }

   /**
    * Both property sets start at top level with an empty prefix, so their names print unqualified.
    */
   public void dumpObjectProperties(IInfoObject infoObject) {
      out.println(infoObject.getTitle());

      IProperties properties = infoObject.properties();
      dumpProperties(properties, "");

      IProcessingInfo processingInfo = infoObject.getProcessingInfo();
      if (processingInfo != null) {
         properties = processingInfo.properties();
         dumpProperties(properties, "");
      }
   }

   private void dumpProperties(IProperties props, String prefix) {
      for (Object key : props.keySet()) {
         IProperty property = props.getProperty(key);
         dumpProperty(property, prefix);
      }
   }

   private void dumpProperty(IProperty property, String prefix) {
      Object value = property.getValue();
      String canonicalName = PropertyIDs.idToName(property.getID());

      String name;
      // Top-level names are bare, and nested names add two spaces of indent per level: A holding B
      // holding C prints A, '  A.B' and '    A.B.C'.
      if (prefix.length() == 0) {
         name = canonicalName;
      } else {
         name = "  " + prefix + "." + canonicalName;
      }

      // A nested bag prints a marker line and then recurses with its own full name as the prefix.
      if (value instanceof IProperties) {
         out.println(name + "=(IProperties)");
         dumpProperties((IProperties)value, name);
      } else {
         // A null value prints as '=(null)null'.
         String className = (value == null) ? "null" : value.getClass().getSimpleName();
         out.println(name + "=(" + className + ")" + value);
      }
   }

   /**
    * Only Crystal report, Webi and FullClient objects are handled; other kinds return at once. A
    * failed category fetch leaves the set null, and that set is skipped.
    */
   private void dumpDocumentCategories(IInfoObject infoObject, String kind) {

      Object doc = null;
      if (kind.equals("CrystalReport")) {
         doc = (IReport)infoObject;
      } else if (kind.equals("Webi")) {
         doc = (IWebi)infoObject;
      } else if (kind.equals("FullClient")) {
         doc = (IFullClient)infoObject;
      }

      if (doc == null) {
         return;
      }

      Set categoryList = null;

      try {
         categoryList = ((ICategoryContent)doc).getCorporateCategories();
      } catch (SDKException e1) {
      }

      if (categoryList != null) {
         for (Object obj : categoryList) {
            String text = obj.getClass().getName();
            out.println(text);
         }
      }

      // Cleared so that, if the personal fetch throws, the corporate list is not printed a second
      // time.
      categoryList = null;
      try {
         categoryList = ((ICategoryContent)doc).getPersonalCategories();
      } catch (SDKException e1) {
      }

      if (categoryList != null) {
         for (Object obj : categoryList) {
            String text = obj.getClass().getName();
            out.println(text);
         }
      }
   }
   //============================================================================
   /** logger */
   private MIRLogger logger;
}
