/*
 * Builds a design package, with one class diagram, for each package record and attaches it under
 * its parent package. A package whose component is a registered application component is owned by
 * that component, and its parent package only imports it. When the parent is not registered yet,
 * the package is deferred in initialPackagesToImportIndex under the parent's name.
 * processSubPackages later resolves these deferred entries level by level. finish drops the index,
 * so resolution has to run before finish.
 */
package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapR3.Import.MIRSapR3Import.R3BridgeHelper;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class R3Packages_Store extends R3Packages<R3DesignPackage> {
  /**
   * Pairs a deferred package with whether its parent should only import it (true) or own it and
   * register it.
   */
  private static class MirPackage {
    public final R3DesignPackage mPackage;
    public final boolean isReference;

    public MirPackage(R3DesignPackage pack, boolean isRef) {
      mPackage = pack;
      isReference = isRef;
    }
  }

  /**
   * Keyed by the parent's devclass (pack.parentcl), not its object id; each set holds the packages
   * waiting for that parent.
   */
  protected Map<String, Set<MirPackage>> initialPackagesToImportIndex = new HashMap<>();

  @Override
  protected void initPackage_internal(R3Package pack, MIRModel model) throws MIRException {
    R3DesignPackage mirPackage = createPackage(pack);
    MIRClassDiagram diagram = new MIRClassDiagram();
    diagram.setName(mirPackage.getName());
    mirPackage.addDiagram(diagram);

    // A non-empty component that resolves to a registered component makes the component the owner,
    // so the package is registered here and is only imported by its parent package.
    boolean isRef = false;
    if (pack.component.length() != 0) {

      R3DesignPackage compPackage = (R3DesignPackage) R3ObjectManager.
          getInstance().getObject(new R3ObjectId(R3ObjectType.ApplicationComponent, pack.component));
      if (null != compPackage) {
        isRef = true; // the pack is reference

        setIsSelectedProperty(mirPackage, compPackage);

        // add the package into component's namespace
        compPackage.addNamespaceElementUniqueName(mirPackage);
        addObject(mirPackage.getNativeId(), mirPackage);
      }
    }

    // Parents are looked up among objects already registered through addObject, so a parent's
    // record must be processed before its child's record for an immediate attach.
    R3DesignPackage superPackage = getObject(new R3ObjectId(R3ObjectType.Package, pack.parentcl).toString());
    if (superPackage != null) {
      // A reference package is already owned and registered via its component, so it is neither
      // selected nor registered again.
      if (isRef) {
        superPackage.addImportedNamespaceElement(mirPackage);
      } else {
        superPackage.addNamespaceElementUniqueName(mirPackage);

        setIsSelectedProperty(mirPackage, superPackage);

        addObject(mirPackage.getNativeId(), mirPackage);
      }
    } else {
      // The parent is not known yet, so the package waits under the parent name until
      // processSubPackages runs.
      Set<MirPackage> initialPackagesSet = initialPackagesToImportIndex.get(pack.parentcl);
      if (initialPackagesSet == null) {
        initialPackagesSet = new HashSet<>();
        initialPackagesToImportIndex.put(pack.parentcl, initialPackagesSet);
      }
      initialPackagesSet.add(new MirPackage(mirPackage, isRef));
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean processSubPackages(MIRModel model) throws MIRException {
    // Passing null makes the first pass look parents up among registered packages.
    return processSubPackages(initialPackagesToImportIndex, null);
  }

  private R3DesignPackage createPackage(R3Package pack) {
    R3DesignPackage mirPackage = new R3DesignPackage();
    mirPackage.setName(pack.devclass);
    mirPackage.setPhysicalName(pack.devclass);
    mirPackage.setDescription(pack.ctext);
    mirPackage.setNativeType("Package");
    mirPackage.setNativeId(new R3ObjectId(R3ObjectType.Package, pack.devclass).toString());
    return mirPackage;
  }

  /**
   * Resolves deferred packages level by level. The first pass finds parents among registered
   * packages; later passes find only parents attached as owned in the previous pass.
   * Unresolved entries are carried to the next pass, and recursion stops when a
   * pass attaches nothing.
   */
  private boolean processSubPackages(Map<String, Set<MirPackage>> packagesToImport,
      Map<String, R3DesignPackage> freshBuadedObjects) throws MIRException {
    // An empty map ends the recursion and reports that nothing was attached.
    if (packagesToImport == null || packagesToImport.size() == 0) {
      return false;
    }

    boolean somethingImported = false;
    Map<String, Set<MirPackage>> freshAddedPackagesToImportIndex = new HashMap<>();
    Map<String, R3DesignPackage> buadedObjects = new HashMap<>();

    for (Entry<String, Set<MirPackage>> snapshotEntry : packagesToImport.entrySet()) {
      R3DesignPackage superPackage = null;
      // Keys are devclass names, and buadedObjects is keyed by getName, which createPackage sets
      // to devclass. For example, a child waiting on "P2" is found here after the previous pass
      // attached "P2" as owned.
      if (freshBuadedObjects != null) {
        superPackage = freshBuadedObjects.get(snapshotEntry.getKey());
      } else {
        superPackage = getObject(new R3ObjectId(R3ObjectType.Package, snapshotEntry.getKey()).toString());
      }
      if (superPackage != null) {
        somethingImported = true;
        for (MirPackage nsPackage : snapshotEntry.getValue()) {
          R3DesignPackage mirPackage = nsPackage.mPackage;
          if (nsPackage.isReference) {
            superPackage.addImportedNamespaceElement(mirPackage);
          } else {
            superPackage.addNamespaceElementUniqueName(mirPackage);
            // Only owned packages are recorded, so a package attached as a reference cannot become
            // the parent of a deferred child in the next pass.
            buadedObjects.put(mirPackage.getName(), mirPackage);

            setIsSelectedProperty(mirPackage, superPackage);

            addObject(mirPackage.getNativeId(), mirPackage);
          }
        }
      } else {
        // Entries with no parent found yet are retried in the next pass, but only against packages
        // attached in this pass.
        freshAddedPackagesToImportIndex.put(snapshotEntry.getKey(), snapshotEntry.getValue());
      }
    }

    if (somethingImported) {
      processSubPackages(freshAddedPackagesToImportIndex, buadedObjects);
    }

    // Empties the caller's map, including initialPackagesToImportIndex after the first call;
    // entries no pass could resolve are dropped.
    packagesToImport.clear();

    return somethingImported;
  }

  /**
   * Sets Is Selected flag of the package if its parent is selected, no metadata filter is set,
   * or the filter contains the package.
   * */
  public void setIsSelectedProperty(R3DesignPackage mirPackage, R3DesignPackage parentMirPackage) {
    // Selection flows down the tree: a selected parent selects every child attached through this
    // method. When a filter is set, an unselected parent leaves the child selected only if its
    // native id is in the filter.
    if (parentMirPackage.getIsSelected() || R3BridgeHelper.parameterMetadataFilter == null
        || R3BridgeHelper.parameterMetadataFilter.contains(mirPackage.getNativeId())) {
      mirPackage.setIsSelected(true);
    }
  }

  @Override
  public void finish() {
    initialPackagesToImportIndex.clear();
    // After finish the index is null, so no more packages can be deferred.
    initialPackagesToImportIndex = null;
  }
}
