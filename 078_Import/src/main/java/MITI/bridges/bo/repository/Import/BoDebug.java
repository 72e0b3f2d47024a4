/*
 * Writes a text dump of Business Objects repository contents to the stream `out`, which starts as
 * System.out, and sends each object's summary line to the debug logger as well. dump queries
 * CI_INFOOBJECTS and then CI_APPOBJECTS through the inherited safeQuery, and dumpObject prints
 * each result's kind, ID, title, parent ID and CUID. Universes also get their full property tree
 * and the IDs from getWebis, and Webi documents get the IDs from getUniverses. dumpProperties and
 * dumpProperty recurse through nested property bags, building indented dotted names. After a dump,
 * a stream other than System.out is closed and `out` is reset to System.out.
 */
package MITI.bridges.bo.repository.Import;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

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
import java.util.List;
import java.util.Set;

/**
 * This class can be used to dump the Business Objects repository to a file
 * System.out.
 */
public class BoDebug extends BoUtil {

  // State
  private MIRLogger logger;

  // Constructor
  public BoDebug(IInfoStore iStore, MIRLogger log) {
    super(iStore, log);
    // The subclass keeps its own reference because the logger field in BoUtil is private.
    this.logger = log;

  }

  private void dump() {
    try {
      // Info objects
      out.println("CI_INFOOBJECTS");
      // An empty where expression makes safeQuery add no WHERE clause, and sorting by SI_KIND
      // groups objects of the same kind together in the output.
      dumpObjects(
        "SI_ID, SI_NAME, SI_KIND, SI_CUID, SI_UNIVERSE",
        "CI_INFOOBJECTS",
        "",
        "SI_KIND ASC");

      // Application objects
      out.flush();
      out.println("CI_APPOBJECTS");
      dumpObjects(
        "SI_ID, SI_KIND, SI_CUID , SI_WEBI, SI_DOCUMENTS, SI_UPDATE_TS",
        "CI_APPOBJECTS",
        "",
        "SI_KIND ASC");
      // Only a stream other than the console is closed, so System.out stays usable.
      if (out!=System.out) {
        out.close();
      }
    }
    catch (Throwable t) {
      // On any failure a non-console stream is closed first, and errors from close are swallowed
      // so that the original throwable is the one printed.
      if (out!=null && out!=System.out) {
        try {
          out.close();
        }
        catch (Throwable tt) {
          // Ignore
        }
      }
      t.printStackTrace(System.err);
    }
    // Resetting to System.out means a later dump writes to the console rather than to the stream
    // just closed.
    out = System.out;
  }

  private void dumpObjects(String selectExpr, String from, String whereExpr, String orderBy) {
    List<IInfoObject> lst;
    // safeQuery turns a failed query into an empty list, so the loop then simply prints nothing.
    lst = safeQuery(selectExpr, from, whereExpr, orderBy);
    for (IInfoObject obj : lst) {
      dumpObject(obj);
    }
  }

  /**
   * Destination for every line this class prints.
   */
  private PrintStream out = System.out;
  /**
   * Counts SDK errors over every dumpObject call on this instance and is never reset.
   */
  private int catchCount = 0;
  private void dumpObject(IInfoObject obj) {
    try {
      // This placeholder is printed when getCUID throws.
      String UIDStr = "<null>";
      try {
        UIDStr = obj.getCUID();
      }
      catch (SDKException sE) {
        // Ignore UID: it is empty
      }
      // Example line: "Obj: Webi ID=120 'Sales' parentID=45 UID=<null>".
      String str =    "Obj: "+ obj.getKind()
                    + " ID="+ obj.getID()
                    + " '"+ obj.getTitle() + "'"
                    + " parentID=" + obj.getParentID()
                    + " UID=" + UIDStr
                    ;
      out.println(str);
      BLIB.DBG_DEBUG.log(logger, str);

      // The kind string decides the branch and the cast, so each cast below matches the object's
      // reported kind.
      if (obj.getKind().equals(BOKIND_UNIVERSE)) {
        IUniverse boObj = (IUniverse) obj;
        dumpObjectProperties(obj);
        // getWebis yields a raw Set, which is cast through raw Set to Set<Integer>, and each ID is
        // printed on its own line.
        for (Integer boVal : (Set<Integer>) (Set) boObj.getWebis()) {
          out.println(boVal);
        }
      }
      else if (obj.getKind().equals(BOKIND_WEBI)) {
        IWebi boObj = (IWebi) obj;
        for (Integer boVal : (Set<Integer>) (Set) boObj.getUniverses()) {
          out.println(boVal);
        }
      }
      else if (obj.getKind().equals(BOKIND_CRYSTAL)) {
      }
    }
    catch (SDKException sE) {
      // Pre-increment: errors one to three print a full stack trace, and from the fourth on only
      // the exception text is printed.
      if (++catchCount > 3) {
        // Prevent looping for too many errors
        out.println(sE.toString());
      }
      else {
        sE.printStackTrace(out);
      }
      // The error is also sent to the debug logger.
      debugExc(sE);
    }
  }

  /**
   * Prints the title, then every property of the object, then the processing-info properties when
   * present; both calls use an empty prefix, so top-level names print bare.
   */
  public void dumpObjectProperties(IInfoObject obj) {
    out.println(obj.getTitle());
    dumpProperties(obj.properties(), "");
    IProcessingInfo procInfo = obj.getProcessingInfo();
    if (procInfo!=null) {
      dumpProperties(procInfo.properties(), "");
    }
  }

  private void dumpProperties(IProperties props, String pfx) {
    // Each key of the bag is a property ID, used to fetch that property.
    for (Object pid : props.keySet()) {
      IProperty prop = props.getProperty(pid);
      dumpProperty(prop, pfx);
    }
  }

  private void dumpProperty(IProperty prop, String pfx) {
    Object val = prop.getValue();
    // The numeric property ID is turned into its name for printing.
    String name = PropertyIDs.idToName(prop.getID());
    // A nested name is the parent's printed name plus a dot, with two more spaces in front at each
    // level; for example, A holding B holding C prints "A", then "  A.B", then "    A.B.C".
    String propNm = (pfx.length()==0)? name:("  "+pfx+"."+name);
    if (val instanceof IProperties) {
      out.println(propNm+"=(IProperties)");
      // A nested bag prints a marker line and then recurses with its own name as the prefix.
      dumpProperties((IProperties)val, propNm);
    }
    else {
      // The type shown is "null" for a null value and the simple class name otherwise, for example
      // "SI_NAME=(String)Sales".
      String tNm = (val==null)? "null" : val.getClass().getSimpleName();
      out.println(propNm + "=(" + tNm + ")" + val);
    }
  }

  /**
   * Only Crystal reports and Webi documents are handled, and any other kind returns at once; for
   * the others it prints the class name of each corporate and then each personal category entry.
   */
  private void dumpDocumentCategories(IInfoObject obj, String kind) {
    Object doc = null;
    if (kind.equals(BOKIND_CRYSTAL)) {
      // The cast throws ClassCastException if the object is not really of the named kind.
      doc = (IReport)obj;
    }
    else if (kind.equals(BOKIND_WEBI)) {
      doc = (IWebi)obj;
    }
    if (doc==null) {
      return;
    }
    Set cats = null;
    try {
      // An SDKException leaves cats null, and that set is skipped.
      cats = ((ICategoryContent)doc).getCorporateCategories();
    }
    catch (SDKException sE) { }

    if (cats!=null) {
      for (Object catObj : cats) {
        String s = catObj.getClass().getName();
        out.println(s);
      }
    }

    // Clearing cats keeps a failed personal-category fetch from printing the corporate set a
    // second time.
    cats = null;
    try {
      cats = ((ICategoryContent)doc).getPersonalCategories();
    }
    catch (SDKException sE) { }

    if (cats!=null) {
      for (Object catObj : cats) {
        String s = catObj.getClass().getName();
        out.println(s);
      }
    }
  }

}
