/*
 * Builds index objects from index header rows, then fills them with members from index field rows
 * that follow. The index whose table is registered becomes the current item, and field rows are
 * matched against it by a combined "index:table" id. Headers for tables that are not registered
 * reset the current item.
 */
package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;

public class R3TableIndexes extends R3OrderedObjectContainer<MIRIndex> {

  public R3TableIndexes() {
    super(R3ObjectType.TableIndex);
  }

  @Override
  protected String getItemId(String[] data) {
    String tableName = tryGetValue(data, 0);
    String indexName = tryGetValue(data, 1);
    // Uses the same id format as initTableIndexField, so header rows and field rows compare equal.
    return getIndexId(indexName, tableName);
  }

  @Override
  protected R3RepositoryStructure getRootTable() {
    return R3RepositoryStructure.SecondaryIndexHeader;
  }

  public void initTableIndexes(String[] indexInfo) throws MIRException {
    String tableName = tryGetValue(indexInfo, 0);
    String indexName = tryGetValue(indexInfo, 1);
    // Column 3 is not read; column 4 holds the description.
    String isUnique = tryGetValue(indexInfo, 2);

    String indexDesc = tryGetValue(indexInfo, 4);

    MIRIndex mirIndex = new MIRIndex();
    mirIndex.setName(indexName);
    mirIndex.setPhysicalName(indexName);
    mirIndex.setDescription(indexDesc);
    mirIndex.setNativeType("Index");
    // Only the exact value "X" marks the index unique; any other value, including an empty one,
    // leaves it non-unique.
    if (isUnique.equals("X"))
      mirIndex.setUnique(true);
    else
      mirIndex.setUnique(false);

    MIRClass parentTable = (MIRClass) R3ObjectManager.getInstance().
        getObject(new R3ObjectId(R3ObjectType.Table, tableName));
    if (parentTable != null) {
      mirIndex.addAssociatedClass(parentTable);
      setCurrentItem(mirIndex, getIndexId(indexName, tableName));
    } else {
      resetCurrentItem();
    }
  }

  private String getIndexId(String indexName, String tableName) {
    // Index name first, then table: index "I1" on table "T1" gives "I1:T1".
    return String.format("%s:%s", indexName, tableName);
  }

  public boolean initTableIndexField(String[] indexInfo) throws MIRException {
    if (indexInfo == null) {
      return true;
    }

    String tableName = tryGetValue(indexInfo, 0);
    String indexName = tryGetValue(indexInfo, 1);
    String position = tryGetValue(indexInfo, 2);
    String fieldName = tryGetValue(indexInfo, 3);

    String indexId = getIndexId(indexName, tableName);

    if (compareWithCurrentItem(indexId) < 0) {
      return false;
    } else if (compareWithCurrentItem(indexId) > 0) {
      return true;
    }

    // The field is resolved by name on the index's associated table; an unknown field adds no
    // member.
    MIRAttribute mirAttr = (MIRAttribute) getCurrentItem().item.getAssociatedClass().getFeature(fieldName);
    if (mirAttr != null) {
      MIRIndexMember mirMem = new MIRIndexMember();
      // An empty or absent position leaves the member's position unset; a non-numeric value makes
      // Short.valueOf throw NumberFormatException.
      if (position != null && position.length() > 0) {
        mirMem.setPosition(Short.valueOf(position));
      }
      mirMem.addAttribute(mirAttr);

      getCurrentItem().item.addIndexMember(mirMem);
    }

    return true;
  }
}
