/*
 * Keeps a set of hosts keyed by unique name, each owning data stores identified by store id, and
 * loads and saves them as an XML file. load replaces the current contents with the Host elements
 * of a file, and store writes the hosts sorted by name as indented XML. validate rejects any store
 * id that appears under two different hosts; load and store both call it, so lookups by store id,
 * which scan every host, can expect at most one match.
 */
package MITI.bridges.ibmiis.workbench.Export.ImwMaps;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Container class for a set of "hosts".
 *
 */
class MappingHosts {
  private Map<String, HostInfo> hosts = new HashMap<String, HostInfo>();

  MappingHosts() {

  }

  /**
   * Each host is cleared before the map itself is emptied.
   */
  void clear() {
    for(HostInfo i : hosts.values()) {
      i.clear();
    }
    hosts.clear();
  }

  /**
   * An empty name throws. A name that is already present is logged as a warning, the existing host
   * is kept and the new one is not added.
   */
  void addHost(final HostInfo host) {
    final String name = host.getHostName();
    if(ImwUtil.isEmpty(name)) {
      throw new IllegalArgumentException("Host name is empty!");
    }

    if(getHost(name) != null) {
      MBC_IBMIMW.WRN_HOST_EXISTS.log(name);
    } else {
      hosts.put(name, host);
    }
  }

  HostInfo getHost(final String name) {
    return hosts.get(name);
  }

  boolean hasHost(final String name) {
    return getHost(name) != null;
  }

  /**
   * Hosts are sorted by name before each one appends its own element under the single MappingHosts
   * root.
   */
  private void storeHosts(final Document doc) {
    final Element root = doc.createElement("MappingHosts");
    doc.appendChild(root);

    final HostInfo sarray[] = hosts.values().toArray(new HostInfo[0]);
    Arrays.sort(sarray, new Comparator<HostInfo>() {
      @Override
      public int compare(final HostInfo o1, final HostInfo o2) {
        final String s1 = o1.getHostName();
        final String s2 = o2.getHostName();

        if(s1 == null && s2 == null) {
          return 1;
        } else if (s1 == s2) {
          return 1;
        } else if(s1 == null && s2 != null) {
          return -1;
        } else if(s1 != null && s2 == null) {
          return 1;
        }

        return s1.compareTo(s2);
      }
    });

    for(HostInfo hi : sarray) {
      hi.addToElement(doc, root);
    }
  }

  /** Locate a host that has the data store with the given ID. */
  HostInfo findHostByStoreId(final String dataStoreId) {
    // Scans every host and returns the first one holding the id, or null.
    HostInfo hi;

    for(Iterator<HostInfo> i = hosts.values().iterator(); i.hasNext(); ) {
      hi = i.next();
      if(hi.hasId(dataStoreId)) {
        return hi;
      }
    }
    return null;
  }

  /** Locate a specific data store by ID. */
  DataStoreInfo findDataStore(final String dataStoreId) {
    HostInfo hi = findHostByStoreId(dataStoreId);
    if(hi != null) {
      return hi.getDataStore(dataStoreId);
    }
    return null;
  }

  /**
   * With no hosts, no file is written at all. validate runs before the document is built, so a
   * duplicate id throws before anything reaches disk; any XML or I/O exception is wrapped in a
   * MIRException.
   */
  void store(final String fileName) throws MIRException {
    if(hosts.isEmpty()) {
      return;
    }

    // Validate prior to store.
    validate();

    final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    try {
      final Document doc = dbf.newDocumentBuilder().newDocument();
      storeHosts(doc);

      final Source source = new DOMSource(doc);
      final Result target = new StreamResult(new File(fileName));

      final Transformer t = TransformerFactory.newInstance().newTransformer();

      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
      t.transform(source, target);
    } catch(final Exception e) {
      throw new MIRException(e);
    }
  }

  /**
   * Clears the current hosts first, so the file's contents replace them rather than merge with
   * them. A file with no Host element throws. An empty host name clears everything and throws. A
   * repeated host name is logged, and its element is then parsed into the host already loaded
   * under that name.
   */
  void load(final String fileName) throws MIRException {
    clear();

    // Make certain this is scoped outside the try!
    Document document = null;

    try {
      document = MIRBridgeLib.parseXmlFile(new File(fileName), MIRLogger.getLogger());
    } catch(final Exception e) {
      // Hide underlying XML parsing errors behind an MIRException.
      throw new MIRException(e);
    }

    final NodeList hl = document.getElementsByTagName("Host");
    if(ImwUtil.isEmpty(hl)) {
      final String msg = MBC_IBMIMW.WRN_FILE_NO_HOSTS.getMessage(fileName);
      throw new MIRException(msg);
    }

    for(int i = 0, hlen = hl.getLength(); i < hlen; i++) {
      final Element e = (Element)hl.item(i);
      final String hostName = e.getAttribute("name");
      if(ImwUtil.isEmpty(hostName)) {
        clear();
        throw new MIRException("Host name is empty!");
      }
      HostInfo hp = getHost(hostName);
      if(hp != null) {
        MBC_IBMIMW.WRN_HOST_EXISTS.log(hostName);
      } else {
        hp = new HostInfo(hostName);
        addHost(hp);
      }
      hp.parseHost(e);
    }

    validate();
  }

  /**
   * Returns the name of any host other than the given one, compared by identity, that holds the
   * id, or null.
   */
  private String checkHostsForId(final HostInfo host, final String id) {
    for(HostInfo hi : hosts.values()) {
      if(hi == host) {
        continue;
      }
      if(hi.hasId(id)) {
        return hi.getHostName();
      }
    }
    return null;
  }

  /**
   * Compares each id of each host against all other hosts and throws on the first id found twice,
   * naming both hosts.
   */
  void validate() throws MIRException {
    // Check for duplicate IDs.
    if(hosts.size() < 2) {
      // By definition there can't be duplicates here...
      return;
    }

    for(Iterator<HostInfo> hi = hosts.values().iterator(); hi.hasNext(); ) {
      final HostInfo h = hi.next();
      for(String id : h.getIds()) {
        final String host = checkHostsForId(h, id);
        if(host != null) {
          throw new MIRException(MBC_IBMIMW.ERR_DUPLICATE_KEY.getMessage(h.getHostName(), host, id));
        }
      }
    }
  }

  void dump(final PrintStream out) {
    for(HostInfo host : hosts.values()) {
      out.println("Host: " + host.getHostName());
      host.dump(out);
      out.println("--------------------\n");
    }
  }
}
