/*
 * Holds 590 public string fields and fills them by position from an array handed to the
 * constructor, with MDD_8 as the matching table of 590 texts. The constructor walks one counter
 * from 0 to 589, so the k-th declared field always receives vals[k]. Passing MDD_8 itself gives
 * each field the text listed at the same index in that table. Position is the only link between
 * the field list, the constructor's assignment order and MDD_8, so all three must be kept in step.
 * Within this class the fields are only written by the constructor; nothing here reads them.
 */
package MITI.bridges.ca.erwin8xml.Common;

/**
 * Every field is public and not final, so a holder can overwrite any value after construction.
 * Each field stores the reference taken from the caller's array, so two instances built from the
 * same array hold the same string objects. Because the index is the only key, a field placed
 * anywhere other than at the matching spot in both the constructor and MDD_8 would shift every
 * later field by one.
 */
public class Erwin8Xml
{
	/**
	 * Index 0, the first value the constructor reads. Each later field's index is its position
	 * counted from here, so the field declared 45th after this one reads vals[45].
	 */
	public String	e_ERwin;
	/**
	 * Index 1, given "FileVersion" from MDD_8. Nine fields in this class start with a_, and each
	 * gets a text without that prefix. Here the ERwin_ part of the name also does not appear in
	 * the text.
	 */
	public String	a_ERwin_FileVersion;
	/**
	 * Index 2, "Format" in MDD_8; the same ERwin_ part is absent from the text.
	 */
	public String	a_ERwin_Format;
	/**
	 * Index 3, "UDP:UDP_Definition_Groups". Only three MDD_8 texts carry a colon-separated prefix:
	 * this one, index 36 "EMX:Model" and index 570 "EM2:Model_Proxy_Object". Each is the first
	 * entry of the block of fields named with that prefix.
	 */
	public String	e_UDP_UDP_Definition_Groups;
	/**
	 * Index 4, "Attribute_Groups". e_EMX_Attribute_Groups at index 97 receives the identical text.
	 * A caller that matches on the string alone therefore cannot tell these two fields apart.
	 */
	public String	e_UDP_Attribute_Groups;
	/**
	 * Index 5, "Entity_Groups", the same text as e_EMX_Entity_Groups at index 81.
	 */
	public String	e_UDP_Entity_Groups;
	/**
	 * Index 6, "Default_Groups", repeated at index 128 for e_EMX_Default_Groups.
	 */
	public String	e_UDP_Default_Groups;
	/**
	 * Index 7, "Domain_Groups", repeated at index 120 for e_EMX_Domain_Groups.
	 */
	public String	e_UDP_Domain_Groups;
	/**
	 * Index 8, "Key_Group_Groups", repeated at index 98 for e_EMX_Key_Group_Groups.
	 */
	public String	e_UDP_Key_Group_Groups;
	/**
	 * Index 9, "Model_Groups". In the run of indices 4 to 19 it is the one group text that no
	 * later field repeats. Every other entry in that run reappears under an e_EMX_ field.
	 */
	public String	e_UDP_Model_Groups;
	/**
	 * Index 10, "Relationship_Groups", repeated at index 294. The UDP group fields from here to
	 * index 19 pair with e_EMX_ fields at 155, 134, 282, 304, 251, 315, 536, 308 and 269, in that
	 * order.
	 */
	public String	e_UDP_Relationship_Groups;
	public String	e_UDP_Subject_Area_Groups;
	public String	e_UDP_Validation_Rule_Groups;
	public String	e_UDP_Cached_View_Groups;
	public String	e_UDP_Stored_Procedure_Groups;
	public String	e_UDP_View_Groups;
	public String	e_UDP_Synonym_Groups;
	public String	e_UDP_Sequence_Groups;
	public String	e_UDP_Trigger_Groups;
	public String	e_UDP_Oracle_Directory_Groups;
	/**
	 * Index 20, "Property_Type", followed at 21 by "Property_TypeProps". The ...Props pattern of a
	 * name followed by the same name plus Props recurs throughout the table.
	 */
	public String	e_UDP_Property_Type;
	public String	e_UDP_Property_TypeProps;
	/**
	 * Index 22, "Definition", the same text as e_EMX_Definition at index 53.
	 */
	public String	e_UDP_Definition;
	/**
	 * Index 23, "Name". This text appears three times in MDD_8, at 23, 41 and 573, for e_UDP_Name,
	 * e_EMX_Name and e_EM2_Name. It differs only in case from "name" at index 63, so
	 * case-sensitive String.equals separates them while equalsIgnoreCase would not.
	 */
	public String	e_UDP_Name;
	/**
	 * Index 24, "Long_Id", which also fills e_EMX_Long_Id at 42 and e_EM2_Long_Id at 574.
	 */
	public String	e_UDP_Long_Id;
	/**
	 * Index 25, "Data_Type". The upper-case T in the text differs from the lower-case t in the
	 * field name.
	 */
	public String	e_UDP_Data_type;
	/**
	 * Index 26, "tag_Is_Prefetch". Indices 26 to 35 are the only MDD_8 texts beginning with tag_,
	 * and they cover exactly the ten fields from here through e_UDP_IsScalar. The text also spells
	 * Prefetch with a lower-case f.
	 */
	public String	e_UDP_Is_PreFetch;
	public String	e_UDP_Is_Locally_Defined;
	/**
	 * Index 28, "tag_Is_Logical". The text adds an underscore that the field name IsLogical lacks;
	 * e_UDP_IsPhysical at 29 follows the same pattern.
	 */
	public String	e_UDP_IsLogical;
	public String	e_UDP_IsPhysical;
	/**
	 * Index 30, "tag_Udp_Data_Type". The field name ends in Datatype, so the text and the name
	 * split that word differently.
	 */
	public String	e_UDP_Udp_Datatype;
	public String	e_UDP_Udp_Default_Value;
	public String	e_UDP_Udp_Owner_Type;
	/**
	 * Index 33, "tag_Udp_Values_List"; the field name runs UdpValuesList together without
	 * underscores.
	 */
	public String	e_UDP_UdpValuesList;
	/**
	 * Index 34, "tag_Order". It is distinct from "Object_Order", which e_EMX_Order receives at
	 * index 145.
	 */
	public String	e_UDP_Order;
	public String	e_UDP_IsScalar;
	/**
	 * Index 36, "EMX:Model". Every field from here through index 569 carries the e_EMX_ prefix,
	 * apart from the a_ fields placed among them.
	 */
	public String	e_EMX_Model;
	public String	e_EMX_Model_Type;
	public String	e_EMX_Target_Server;
	public String	e_EMX_Target_Server_Version;
	public String	e_EMX_Target_Server_Minor_Version;
	/**
	 * Index 41, the second of the three "Name" entries.
	 */
	public String	e_EMX_Name;
	public String	e_EMX_Long_Id;
	public String	e_EMX_Type;
	public String	e_EMX_Author;
	/**
	 * Index 45. MDD_8 gives "DBMS_Major_Version" here, so the text contains a word, Major, that
	 * the field name omits. The next field at 46 gets "DBMS_Minor_Version", which matches its
	 * name.
	 */
	public String	e_EMX_DBMS_Version;
	public String	e_EMX_DBMS_Minor_Version;
	public String	e_EMX_Target_Server_And_Version_Array;
	public String	e_EMX_Target_Server_And_Version;
	public String	e_EMX_Naming_Standards_File_Name;
	/**
	 * Index 50, "Is_Dimensional". The Is_ prefix appears in the text but not in the field name.
	 */
	public String	e_EMX_Dimensional;
	public String	e_EMX_Logical_Notation_Type;
	public String	e_EMX_Physical_Notation_Type;
	/**
	 * Index 53, "Definition", the second field with this text after index 22.
	 */
	public String	e_EMX_Definition;
	public String	e_EMX_Note_List_Array;
	public String	e_EMX_Note_List;
	public String	e_EMX_HandleNonPrintableChar;
	public String	e_EMX_Comment;
	public String	e_EMX_Text;
	public String	e_EMX_ModelEnvProps;
	public String	e_EMX_ModelProps;
	/**
	 * Index 61, "Attribute". The five a_ fields that follow, at 62 to 66, take "id", "name",
	 * "Tool", "ReadOnly" and "Derived".
	 */
	public String	e_EMX_Attribute;
	/**
	 * Index 62, "id", all lower case, like "name" at 63 and "index" at 96.
	 */
	public String	a_id;
	public String	a_name;
	public String	a_Tool;
	public String	a_ReadOnly;
	public String	a_Derived;
	public String	e_EMX_AttributeProps;
	public String	e_EMX_Prohibit_Default_Constraint_Inheritance;
	public String	e_EMX_Prohibit_Check_Constraint_Inheritance;
	public String	e_EMX_Physical_Name;
	public String	e_EMX_Constraint_Name;
	/**
	 * Index 72, "Is_Physical_Only", and the next field at 73 gets "Is_Logical_Only". The Is_
	 * prefix in the text is absent from both field names.
	 */
	public String	e_EMX_Physical_Only;
	public String	e_EMX_Logical_Only;
	/**
	 * Index 74, "Null_Option_Type". This same text is stored at index 300 for
	 * e_EMX_Relationship_No_Nulls, a field with a quite different name.
	 */
	public String	e_EMX_Null_Option;
	/**
	 * Index 75, "Is_Required". The text drops the Attribute_ part of the field name.
	 */
	public String	e_EMX_Attribute_Required;
	public String	e_EMX_System_Name;
	public String	e_EMX_Label;
	public String	e_EMX_Header;
	public String	e_EMX_Display_Format_String;
	public String	e_EMX_Display_Informat_Name;
	public String	e_EMX_Entity_Groups;
	public String	e_EMX_Entity;
	public String	e_EMX_EntityProps;
	/**
	 * Index 84, "Initial_Row_Count". The UDP_ part of this field name, and of the next two at 85
	 * and 86, does not appear in their texts.
	 */
	public String	e_EMX_UDP_Initial_Row_Count;
	public String	e_EMX_UDP_Max_Rows;
	public String	e_EMX_UDP_Growth_By_Month;
	/**
	 * Index 87. MDD_8 gives "Schema_Name" here, which shares no word with DB_Owner.
	 */
	public String	e_EMX_DB_Owner;
	public String	e_EMX_Dimensional_Notation_Role_Type;
	public String	e_EMX_Dimensional_Notation_Update_Type;
	/**
	 * Index 90, "Attributes_Order_Ref_Array". From here to index 95 each Order_List name maps to a
	 * text ending in Order_Ref or Order_Ref_Array. The Array entry comes first in each pair, and
	 * the texts say Physical_Columns and Columns rather than Physical and Column.
	 */
	public String	e_EMX_Attribute_Order_List_Array;
	public String	e_EMX_Attribute_Order_List;
	public String	e_EMX_Physical_Order_List_Array;
	public String	e_EMX_Physical_Order_List;
	public String	e_EMX_Column_Order_List_Array;
	public String	e_EMX_Column_Order_List;
	/**
	 * Index 96, "index". It sits between the Columns_Order_Ref entry and the
	 * e_EMX_Attribute_Groups entry.
	 */
	public String	a_index;
	public String	e_EMX_Attribute_Groups;
	/**
	 * Index 98, "Key_Group_Groups", the second field with this text after index 8.
	 */
	public String	e_EMX_Key_Group_Groups;
	public String	e_EMX_Key_Group;
	public String	e_EMX_Key_GroupProps;
	public String	e_EMX_Key_Group_Type;
	public String	e_EMX_UDB_Percent_Free;
	public String	e_EMX_Do_Not_Generate;
	public String	e_EMX_Is_Unique;
	/**
	 * Index 105, "Is_Clustered". The Index_ part of the field name is absent from the text.
	 */
	public String	e_EMX_Index_Clustered;
	/**
	 * Index 106, "Key_Group_Members_Order_Ref_Array". The text uses the plural Members and Ref
	 * where the field name has Member and List. The same holds for the index-member pair at 108
	 * and 109.
	 */
	public String	e_EMX_Key_Group_Member_Order_List_Array;
	public String	e_EMX_Key_Group_Member_Order_List;
	public String	e_EMX_Index_Member_Order_List_Array;
	public String	e_EMX_Index_Member_Order_List;
	public String	e_EMX_Key_Group_Member_Groups;
	public String	e_EMX_Key_Group_Member;
	public String	e_EMX_Key_Group_MemberProps;
	public String	e_EMX_Attribute_Ref;
	public String	e_EMX_Key_Group_Sort_Order;
	public String	e_EMX_DB2_Index_Member_Sort_Order;
	/**
	 * Index 116. The text is "Key_Group_Member_Order", so Position in the field name has no
	 * counterpart in it.
	 */
	public String	e_EMX_Key_Group_Position;
	public String	e_EMX_Index_Member_Order;
	public String	e_EMX_Parent_Key_Group_Member_Ref;
	/**
	 * Index 119, "Proxy_Short_Id". Only the word Proxy is shared with the field name.
	 */
	public String	e_EMX_Non_Tx_Proxy_Object_Id;
	public String	e_EMX_Domain_Groups;
	public String	e_EMX_Domain;
	public String	e_EMX_DomainProps;
	public String	e_EMX_Built_in_Id;
	/**
	 * Index 124, "Physical_Data_Type". The next field at 125 gets "Logical_Data_Type". Both texts
	 * split Datatype into two words.
	 */
	public String	e_EMX_Datatype;
	public String	e_EMX_Logical_Datatype;
	/**
	 * Index 126, "Parent_Domain_Ref"; the text ends in _Ref.
	 */
	public String	e_EMX_Parent_Domain;
	/**
	 * Index 127, "Generate_As_User_Defined_Type". The text spells out in full what the field name
	 * writes as Udd.
	 */
	public String	e_EMX_Generate_As_Udd;
	public String	e_EMX_Default_Groups;
	public String	e_EMX_Default;
	public String	e_EMX_DefaultProps;
	public String	e_EMX_Server_Value;
	public String	e_EMX_Generate_Using_Bind;
	/**
	 * Index 133, "Is_Not_Server_Side", with a capital S where the field name has a lower-case one.
	 */
	public String	e_EMX_Is_Not_Server_side;
	public String	e_EMX_Validation_Rule_Groups;
	public String	e_EMX_Validation_Rule;
	public String	e_EMX_Validation_RuleProps;
	public String	e_EMX_Validation_Rule_Min_Value;
	public String	e_EMX_Validation_Rule_Max_Value;
	/**
	 * Index 139. MDD_8 gives "Invert_Expression" here, which shares no word with the field name.
	 */
	public String	e_EMX_Validation_Rule_Not;
	/**
	 * Index 140, "Quote_Value".
	 */
	public String	e_EMX_Quote;
	public String	e_EMX_Valid_Value_Groups;
	public String	e_EMX_Valid_Value;
	public String	e_EMX_Valid_ValueProps;
	/**
	 * Index 144, "Value_Display_Name". The next field at 145 gets "Object_Order".
	 */
	public String	e_EMX_Display;
	public String	e_EMX_Order;
	public String	e_EMX_Default_Constraint_Usage_Groups;
	public String	e_EMX_Default_Constraint_Usage;
	public String	e_EMX_Default_Constraint_UsageProps;
	/**
	 * Index 149. The text is "Default_Ref", not Default_Property.
	 */
	public String	e_EMX_Default_Property;
	public String	e_EMX_Check_Constraint_Usage_Groups;
	public String	e_EMX_Check_Constraint_Usage;
	public String	e_EMX_Check_Constraint_UsageProps;
	public String	e_EMX_Validation_Rule_Ref;
	public String	e_EMX_Parent_Check_Constraint_Usage_Ref;
	public String	e_EMX_Subject_Area_Groups;
	public String	e_EMX_Subject_Area;
	public String	e_EMX_Subject_AreaProps;
	/**
	 * Index 158, "User_Attached_Objects_Ref". The non-array entry comes before its Array entry at
	 * 159 here and for the auto-attached pair at 160 and 161. Many other pairs in the table put
	 * the Array entry first.
	 */
	public String	e_EMX_User_Attached_Objects;
	public String	e_EMX_User_Attached_Objects_Array;
	public String	e_EMX_Auto_Attached_Objects;
	public String	e_EMX_Auto_Attached_Objects_Array;
	/**
	 * Index 162, "Referenced_Relationships_Ref_Array". It has no single-value partner in the
	 * table.
	 */
	public String	e_EMX_Referenced_Relationships_Array;
	/**
	 * Index 163. From here through index 284 every MDD_8 text equals the field name with e_EMX_
	 * removed. That makes this run the easiest place to check that the two lists are still
	 * aligned.
	 */
	public String	e_EMX_ER_Diagram_Groups;
	public String	e_EMX_ER_Diagram;
	public String	e_EMX_ER_DiagramProps;
	public String	e_EMX_Alignment_Grid_Spacing;
	public String	e_EMX_Max_View_Expression_Display_Length;
	public String	e_EMX_Max_Definition_Display_Length;
	public String	e_EMX_Show_Migrated_Attributes;
	public String	e_EMX_Display_DW_Icons;
	public String	e_EMX_Display_Shadow;
	public String	e_EMX_Shadow_Width;
	public String	e_EMX_Shadow_Height;
	public String	e_EMX_Selection_Grips_Color;
	public String	e_EMX_Display_FK_Designator_Logical;
	public String	e_EMX_Display_FK_Designator_Physical;
	public String	e_EMX_Display_PK_Designator_Logical;
	public String	e_EMX_Display_PK_Designator_Physical;
	public String	e_EMX_Display_AK_Logical;
	public String	e_EMX_Display_AK_Physical;
	public String	e_EMX_Display_Level_Logical;
	public String	e_EMX_Display_Level_Physical;
	public String	e_EMX_Display_Relationships;
	public String	e_EMX_Display_Relationship_Name_Logical;
	public String	e_EMX_Display_Relationship_Name_Physical;
	public String	e_EMX_Display_Rolenames;
	public String	e_EMX_Display_Split_Relationship_Names;
	public String	e_EMX_Display_Child_To_Parent_Verb_Phrase;
	public String	e_EMX_Display_Parent_To_Child_Verb_Phrase;
	public String	e_EMX_Display_Cardinality_Logical;
	public String	e_EMX_Display_Cardinality_Physical;
	public String	e_EMX_Display_Datatype_Logical;
	public String	e_EMX_Display_Datatype_Physical;
	public String	e_EMX_Display_Domain_Logical;
	public String	e_EMX_Display_Domain_Physical;
	public String	e_EMX_Display_Attribute_Null_Option;
	public String	e_EMX_Display_Table_Column_Nulls;
	public String	e_EMX_Display_Subtype_Discriminator_Logical;
	public String	e_EMX_Display_Owner;
	public String	e_EMX_User_Formatted_Name;
	public String	e_EMX_User_Formatted_Physical_Name;
	public String	e_EMX_Show_Background;
	public String	e_EMX_Show_Callout;
	public String	e_EMX_Line_Orientation;
	public String	e_EMX_Display_Lines_On_Top;
	public String	e_EMX_Display_Views;
	public String	e_EMX_Display_View_Relationships;
	public String	e_EMX_Display_View_Column_Data_Type;
	public String	e_EMX_Display_View_Column_Null_Option;
	public String	e_EMX_Display_View_Column_Expressions;
	public String	e_EMX_Display_Ungenerated_Indexes;
	public String	e_EMX_Display_Ungenerated_Relationships;
	public String	e_EMX_Display_Ungenerated_Tables;
	public String	e_EMX_Display_Ungenerated_Views;
	public String	e_EMX_Display_Datatype_Using_Domain_Physical;
	public String	e_EMX_Show_Attributes_As_Grid;
	public String	e_EMX_Align_Grid_Color;
	public String	e_EMX_ER_Diagram_Fill_Color1;
	/**
	 * Index 219. The ER_Diagram_Fill fields at 218 to 225 keep the exact order Color1, Color2,
	 * Gradient_Slope, Gradient_Style, Moniker, Pattern_Style, Style, Transparency. A reordering in
	 * only one list would swap these values.
	 */
	public String	e_EMX_ER_Diagram_Fill_Color2;
	public String	e_EMX_ER_Diagram_Fill_Gradient_Slope;
	public String	e_EMX_ER_Diagram_Fill_Gradient_Style;
	public String	e_EMX_ER_Diagram_Fill_Moniker;
	public String	e_EMX_ER_Diagram_Fill_Pattern_Style;
	public String	e_EMX_ER_Diagram_Fill_Style;
	public String	e_EMX_ER_Diagram_Fill_Transparency;
	public String	e_EMX_Logical_Physical_View_Mode;
	public String	e_EMX_ER_Model_Shape_Groups;
	public String	e_EMX_ER_Model_Shape;
	public String	e_EMX_ER_Model_ShapeProps;
	public String	e_EMX_Shape_Groups;
	public String	e_EMX_Shape;
	public String	e_EMX_ShapeProps;
	public String	e_EMX_Shapes_Ref_Array;
	public String	e_EMX_Shapes_Ref;
	public String	e_EMX_Annotation_Groups;
	public String	e_EMX_Annotation;
	public String	e_EMX_AnnotationProps;
	public String	e_EMX_Child_Shape_Ref;
	public String	e_EMX_Parent_Shape_Ref;
	public String	e_EMX_Parent_Connector_Point;
	public String	e_EMX_Child_Connector_Point;
	public String	e_EMX_Model_Object_Ref;
	public String	e_EMX_Anchor_Point;
	public String	e_EMX_Anchor_Point_2;
	public String	e_EMX_Relationship_Parent_To_Child_Offset;
	public String	e_EMX_Relationship_Child_To_Parent_Offset;
	/**
	 * Index 247. The four relationship offset and point fields at 245 to 248 go offset, offset,
	 * point, point, each parent-to-child before child-to-parent.
	 */
	public String	e_EMX_Relationship_Parent_To_Child_Point;
	public String	e_EMX_Relationship_Child_To_Parent_Point;
	public String	e_EMX_Is_Connector;
	public String	e_EMX_Fixed_Size_Point;
	public String	e_EMX_View_Groups;
	public String	e_EMX_View;
	public String	e_EMX_ViewProps;
	public String	e_EMX_Data_Source_Object_Groups;
	public String	e_EMX_Data_Source_Object;
	public String	e_EMX_Data_Source_ObjectProps;
	public String	e_EMX_Data_Source_DBMS_Type;
	public String	e_EMX_Data_Source_DBMS_Version;
	public String	e_EMX_Data_Source_Type;
	public String	e_EMX_Data_Source_Table_Groups;
	public String	e_EMX_Data_Source_Table;
	public String	e_EMX_Data_Source_TableProps;
	public String	e_EMX_Data_Source_Column_Groups;
	public String	e_EMX_Data_Source_Column;
	public String	e_EMX_Data_Source_ColumnProps;
	public String	e_EMX_Data_Sources_Ref_Array;
	public String	e_EMX_Data_Sources_Ref;
	public String	e_EMX_Data_Source_Comment;
	public String	e_EMX_Oracle_Directory_Groups;
	public String	e_EMX_Oracle_Directory;
	public String	e_EMX_Oracle_DirectoryProps;
	public String	e_EMX_Dependent_Objects_Ref;
	public String	e_EMX_Path;
	public String	e_EMX_Oracle_Location_Groups;
	public String	e_EMX_Oracle_Location;
	public String	e_EMX_Oracle_LocationProps;
	public String	e_EMX_Oracle_Directory_Ref;
	public String	e_EMX_Theme_Groups;
	public String	e_EMX_Theme;
	public String	e_EMX_ThemeProps;
	public String	e_EMX_Theme_Ref;
	public String	e_EMX_Cached_View_Groups;
	public String	e_EMX_Cached_View;
	public String	e_EMX_Cached_ViewProps;
	/**
	 * Index 285, "Group_By_Clause". Through index 288 the View_ fields map to Having_Clause,
	 * Order_By_Clause and Where_Clause, so the texts drop View_ and add _Clause.
	 */
	public String	e_EMX_View_Group_By;
	public String	e_EMX_View_Having;
	public String	e_EMX_View_Order_By;
	public String	e_EMX_View_Where;
	/**
	 * Index 289, "User_Defined_SQL". Only SQL is shared with the field name.
	 */
	public String	e_EMX_View_SQL;
	public String	e_EMX_Select_Type;
	public String	e_EMX_View_Expression;
	public String	e_EMX_Parent_Attribute_Ref;
	public String	e_EMX_Parent_Relationship_Ref;
	public String	e_EMX_Relationship_Groups;
	public String	e_EMX_Relationship;
	public String	e_EMX_RelationshipProps;
	public String	e_EMX_Cardinality;
	public String	e_EMX_Cardinality_Value;
	public String	e_EMX_Parent_Entity_Ref;
	/**
	 * Index 300, "Null_Option_Type", the second use of that text after index 74.
	 */
	public String	e_EMX_Relationship_No_Nulls;
	public String	e_EMX_Child_Entity_Ref;
	public String	e_EMX_Relationship_Sequence;
	public String	e_EMX_Alias_Name;
	public String	e_EMX_Stored_Procedure_Groups;
	public String	e_EMX_Stored_Procedure;
	public String	e_EMX_Stored_ProcedureProps;
	public String	e_EMX_Template_Code;
	public String	e_EMX_Trigger_Groups;
	public String	e_EMX_Trigger;
	public String	e_EMX_TriggerProps;
	/**
	 * Index 311, "Trigger_Fire_Type".
	 */
	public String	e_EMX_Trigger_Fire;
	public String	e_EMX_Trigger_Body;
	/**
	 * Index 313, "Stored_Procedures_Ref". The next field at 314 gets
	 * "Stored_Procedures_Ref_Array", so here the single entry precedes the Array entry.
	 */
	public String	e_EMX_Stored_Procedures;
	public String	e_EMX_Stored_Procedures_Array;
	public String	e_EMX_Synonym_Groups;
	public String	e_EMX_Synonym;
	public String	e_EMX_SynonymProps;
	public String	e_EMX_Remote_Object_Name;
	public String	e_EMX_Subtype_Symbol_Groups;
	public String	e_EMX_Subtype_Symbol;
	public String	e_EMX_Subtype_SymbolProps;
	/**
	 * Index 322, "Subtype_Discriminator_Ref".
	 */
	public String	e_EMX_Subtype_Discriminator;
	public String	e_EMX_Relationships_Ref_Array;
	public String	e_EMX_Relationships_Ref;
	/**
	 * Index 325, "Z_Order_Ref_Array", then "Z_Order_Ref" at 326. Both texts use Ref where the
	 * field names use List.
	 */
	public String	e_EMX_Z_Order_List_Array;
	public String	e_EMX_Z_Order_List;
	/**
	 * Index 327, "Mid_Point_Of_Relationship_Point". The text adds a trailing _Point that the field
	 * name lacks.
	 */
	public String	e_EMX_Mid_Point_Of_Relationship;
	public String	e_EMX_Bend_Points_Array;
	/**
	 * Index 329, "NullValue". This a_ field is placed between "Bend_Points_Array" at 328 and
	 * "Bend_Points" at 330. Moving it outside that pair in only one of the lists would misassign
	 * both bend-point fields.
	 */
	public String	a_NullValue;
	public String	e_EMX_Bend_Points;
	public String	e_EMX_Relationship_Ref;
	/**
	 * Index 332, "Is_User_Controlled_Path". The next two fields at 333 and 334 get
	 * "Child_Connection_Position" and "Parent_Connection_Position", where the field names say
	 * Side.
	 */
	public String	e_EMX_User_Controlled_Path;
	public String	e_EMX_Child_Side_Position;
	public String	e_EMX_Parent_Side_Position;
	public String	e_EMX_Key_Group_Ref;
	public String	e_EMX_Child_To_Parent_Verb_Phrase;
	public String	e_EMX_Parent_To_Child_Verb_Phrase;
	/**
	 * Index 338, "Parent_Update_Rule". The six rule fields at 338 to 343 all drop Relationship_
	 * from their text and run parent update, delete, insert, then child update, delete, insert.
	 */
	public String	e_EMX_Relationship_Parent_Update_Rule;
	public String	e_EMX_Relationship_Parent_Delete_Rule;
	public String	e_EMX_Relationship_Parent_Insert_Rule;
	public String	e_EMX_Relationship_Child_Update_Rule;
	public String	e_EMX_Relationship_Child_Delete_Rule;
	public String	e_EMX_Relationship_Child_Insert_Rule;
	public String	e_EMX_Logical_Lead_Attribute_Ref;
	public String	e_EMX_Physical_Lead_Attribute_Ref;
	/**
	 * Index 346. From here through index 494 each text again equals the field name without e_EMX_.
	 * Within each style group the member order varies, so each group has to be checked on its own.
	 */
	public String	e_EMX_General_Fill_Color1;
	public String	e_EMX_General_Fill_Color2;
	public String	e_EMX_General_Fill_Transparency;
	public String	e_EMX_General_Outline_Style;
	public String	e_EMX_General_Outline_Color;
	public String	e_EMX_General_Outline_Width;
	public String	e_EMX_General_Font_Moniker;
	public String	e_EMX_General_Font_Name;
	public String	e_EMX_General_Font_Size;
	public String	e_EMX_General_Font_Color;
	public String	e_EMX_General_Is_Font_Bold;
	public String	e_EMX_General_Is_Font_Italic;
	public String	e_EMX_General_Font_Strikethrough;
	public String	e_EMX_General_Font_Underscore;
	public String	e_EMX_General_Line_Color;
	public String	e_EMX_General_Line_Width;
	public String	e_EMX_Entity_Fill_Color1;
	public String	e_EMX_Entity_Fill_Color2;
	public String	e_EMX_Entity_Fill_Transparency;
	public String	e_EMX_Entity_Outline_Style;
	public String	e_EMX_Entity_Outline_Color;
	public String	e_EMX_Entity_Outline_Width;
	public String	e_EMX_Entity_Font_Moniker;
	public String	e_EMX_Entity_Font_Name;
	public String	e_EMX_Entity_Font_Size;
	public String	e_EMX_Entity_Font_Color;
	public String	e_EMX_Entity_Is_Font_Bold;
	public String	e_EMX_Entity_Is_Font_Italic;
	public String	e_EMX_Entity_Font_Strikethrough;
	public String	e_EMX_Entity_Font_Underscore;
	public String	e_EMX_Entity_Owned_Attribute_Font_Name;
	public String	e_EMX_Entity_Owned_Attribute_Font_Size;
	/**
	 * Index 378. In the Entity_Owned_Attribute group the Is_Font_Bold and Is_Font_Italic entries
	 * come before Strikethrough and Underscore. In the Entity_FK_Attribute group at 382 to 387 the
	 * order is reversed.
	 */
	public String	e_EMX_Entity_Owned_Attribute_Is_Font_Bold;
	public String	e_EMX_Entity_Owned_Attribute_Is_Font_Italic;
	public String	e_EMX_Entity_Owned_Attribute_Font_Strikethrough;
	public String	e_EMX_Entity_Owned_Attribute_Font_Underscore;
	public String	e_EMX_Entity_FK_Attribute_Font_Name;
	public String	e_EMX_Entity_FK_Attribute_Font_Size;
	public String	e_EMX_Entity_FK_Attribute_Font_Strikethrough;
	public String	e_EMX_Entity_FK_Attribute_Font_Underscore;
	public String	e_EMX_Entity_FK_Attribute_Is_Font_Bold;
	public String	e_EMX_Entity_FK_Attribute_Is_Font_Italic;
	public String	e_EMX_Entity_Definition_Font_Name;
	public String	e_EMX_Entity_Definition_Font_Size;
	public String	e_EMX_Entity_Definition_Font_Strikethrough;
	public String	e_EMX_Entity_Definition_Font_Underscore;
	public String	e_EMX_Entity_Definition_Is_Font_Bold;
	public String	e_EMX_Entity_Definition_Is_Font_Italic;
	/**
	 * Index 394. Entity_Definition lists Outline_Color, then Outline_Width, then Outline_Style.
	 * View_Definition at 451 to 453 lists Width, then Color, then Style, so the two groups cannot
	 * be copied one onto the other.
	 */
	public String	e_EMX_Entity_Definition_Outline_Color;
	public String	e_EMX_Entity_Definition_Outline_Width;
	public String	e_EMX_Entity_Definition_Outline_Style;
	public String	e_EMX_Entity_Definition_Fill_Color1;
	public String	e_EMX_Entity_Definition_Fill_Color2;
	public String	e_EMX_Entity_Definition_Fill_Transparency;
	public String	e_EMX_Relationship_Line_Color;
	public String	e_EMX_Relationship_Line_Color_Inherited_From_Parent;
	public String	e_EMX_Relationship_Line_Width;
	public String	e_EMX_Relationship_Font_Moniker;
	public String	e_EMX_Relationship_Font_Name;
	public String	e_EMX_Relationship_Font_Size;
	public String	e_EMX_Relationship_Font_Color;
	public String	e_EMX_Relationship_Is_Font_Bold;
	public String	e_EMX_Relationship_Is_Font_Italic;
	public String	e_EMX_Relationship_Font_Strikethrough;
	public String	e_EMX_Relationship_Font_Underscore;
	public String	e_EMX_Subtype_Symbol_Fill_Color1;
	public String	e_EMX_Subtype_Symbol_Fill_Color2;
	public String	e_EMX_Subtype_Symbol_Fill_Transparency;
	public String	e_EMX_Subtype_Symbol_Line_Color;
	public String	e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent;
	public String	e_EMX_Subtype_Symbol_Line_Width;
	public String	e_EMX_Subtype_Symbol_Font_Moniker;
	public String	e_EMX_Subtype_Symbol_Font_Name;
	public String	e_EMX_Subtype_Symbol_Font_Size;
	public String	e_EMX_Subtype_Symbol_Font_Color;
	public String	e_EMX_Subtype_Symbol_Is_Font_Bold;
	public String	e_EMX_Subtype_Symbol_Is_Font_Italic;
	public String	e_EMX_Subtype_Symbol_Font_Strikethrough;
	public String	e_EMX_Subtype_Symbol_Font_Underscore;
	public String	e_EMX_View_Fill_Color1;
	public String	e_EMX_View_Fill_Color2;
	public String	e_EMX_View_Fill_Transparency;
	public String	e_EMX_View_Outline_Style;
	public String	e_EMX_View_Outline_Color;
	public String	e_EMX_View_Outline_Width;
	public String	e_EMX_View_Font_Moniker;
	public String	e_EMX_View_Font_Name;
	public String	e_EMX_View_Font_Size;
	public String	e_EMX_View_Font_Color;
	public String	e_EMX_View_Is_Font_Bold;
	public String	e_EMX_View_Is_Font_Italic;
	public String	e_EMX_View_Font_Strikethrough;
	public String	e_EMX_View_Font_Underscore;
	public String	e_EMX_View_Owned_Attribute_Font_Name;
	public String	e_EMX_View_Owned_Attribute_Font_Size;
	public String	e_EMX_View_Owned_Attribute_Font_Strikethrough;
	public String	e_EMX_View_Owned_Attribute_Font_Underscore;
	public String	e_EMX_View_Owned_Attribute_Is_Font_Bold;
	public String	e_EMX_View_Owned_Attribute_Is_Font_Italic;
	public String	e_EMX_View_Definition_Font_Name;
	public String	e_EMX_View_Definition_Font_Size;
	public String	e_EMX_View_Definition_Font_Strikethrough;
	public String	e_EMX_View_Definition_Font_Underscore;
	public String	e_EMX_View_Definition_Is_Font_Bold;
	public String	e_EMX_View_Definition_Is_Font_Italic;
	/**
	 * Index 451, "View_Definition_Outline_Width"; this group puts Width before Color.
	 */
	public String	e_EMX_View_Definition_Outline_Width;
	public String	e_EMX_View_Definition_Outline_Color;
	public String	e_EMX_View_Definition_Outline_Style;
	public String	e_EMX_View_Definition_Fill_Color1;
	public String	e_EMX_View_Definition_Fill_Color2;
	public String	e_EMX_View_Definition_Fill_Transparency;
	public String	e_EMX_Cached_View_Fill_Color1;
	public String	e_EMX_Cached_View_Fill_Color2;
	public String	e_EMX_Cached_View_Fill_Transparency;
	public String	e_EMX_Cached_View_Outline_Style;
	public String	e_EMX_Cached_View_Outline_Color;
	public String	e_EMX_Cached_View_Outline_Width;
	public String	e_EMX_Cached_View_Font_Moniker;
	public String	e_EMX_Cached_View_Font_Name;
	public String	e_EMX_Cached_View_Font_Size;
	public String	e_EMX_Cached_View_Font_Color;
	public String	e_EMX_Cached_View_Is_Font_Bold;
	public String	e_EMX_Cached_View_Is_Font_Italic;
	public String	e_EMX_Cached_View_Font_Strikethrough;
	public String	e_EMX_Cached_View_Font_Underscore;
	public String	e_EMX_Cached_View_Definition_Outline_Width;
	public String	e_EMX_Cached_View_Definition_Outline_Color;
	public String	e_EMX_Cached_View_Definition_Outline_Style;
	public String	e_EMX_Cached_View_Definition_Fill_Color1;
	public String	e_EMX_Cached_View_Definition_Fill_Color2;
	public String	e_EMX_Cached_View_Definition_Fill_Transparency;
	public String	e_EMX_Annotation_Fill_Color1;
	public String	e_EMX_Annotation_Fill_Color2;
	public String	e_EMX_Annotation_Fill_Transparency;
	public String	e_EMX_Annotation_Outline_Style;
	public String	e_EMX_Annotation_Outline_Color;
	public String	e_EMX_Annotation_Outline_Width;
	public String	e_EMX_Annotation_Line_Color;
	public String	e_EMX_Annotation_Line_Width;
	public String	e_EMX_Annotation_Font_Moniker;
	public String	e_EMX_Annotation_Font_Name;
	public String	e_EMX_Annotation_Font_Size;
	public String	e_EMX_Annotation_Font_Color;
	public String	e_EMX_Annotation_Is_Font_Bold;
	public String	e_EMX_Annotation_Is_Font_Italic;
	public String	e_EMX_Annotation_Font_Strikethrough;
	public String	e_EMX_Annotation_Font_Underscore;
	public String	e_EMX_Annotation_Text_Horizontal_Alignment;
	public String	e_EMX_Annotation_Text_Vertical_Alignment;
	public String	e_EMX_UDP_Instance_Groups;
	public String	e_EMX_UDP_Instance;
	public String	e_EMX_Compress_Values_Array;
	/**
	 * Index 498. The text is "Compress_Values", and the preceding field at 497 gets
	 * "Compress_Values_Array".
	 */
	public String	e_EMX_Compress;
	public String	e_EMX_Is_Column_Compressed;
	/**
	 * Index 500, "Character_Case_Type". The next field at 501 gets "Store_In_Uppercase", and
	 * e_EMX_Format at 502 gets "Display_Format_Ref".
	 */
	public String	e_EMX_Char_Case;
	public String	e_EMX_Upper_Case;
	public String	e_EMX_Format;
	public String	e_EMX_Display_Format_Groups;
	public String	e_EMX_Display_Format;
	public String	e_EMX_Display_FormatProps;
	public String	e_EMX_Hide_in_Logical;
	public String	e_EMX_Hide_in_Physical;
	public String	e_EMX_Many_To_Many_Transform_Groups;
	public String	e_EMX_Many_To_Many_Transform;
	public String	e_EMX_Many_To_Many_TransformProps;
	/**
	 * Index 511, "Many_To_Many_Association_Table_Ref". Through index 515 the MTM and ManyToMany
	 * parts of the field names appear spelled out in the texts, each ending in _Ref.
	 */
	public String	e_EMX_MTM_Association_Table;
	public String	e_EMX_MTM_Relationship_1;
	public String	e_EMX_MTM_Relationship_2;
	public String	e_EMX_Scratch_MTM_ManyToMany_Relationship;
	public String	e_EMX_Many_To_Many_Relationship;
	/**
	 * Index 516, "Target_Of_Transforms_Ref_Array". The text has a capital O, a plural Transforms
	 * and _Ref, none of which match the field name exactly.
	 */
	public String	e_EMX_Target_of_Transform_Array;
	public String	e_EMX_Target_of_Transform;
	public String	e_EMX_Source_of_Transform_Array;
	public String	e_EMX_Source_of_Transform;
	public String	e_EMX_Source_View_Objects_Ref_Array;
	public String	e_EMX_Source_View_Objects_Ref;
	public String	e_EMX_Target_View_Objects_Ref_Array;
	public String	e_EMX_Target_View_Objects_Ref;
	public String	e_EMX_Oracle_Is_Public_Synonym;
	public String	e_EMX_Oracle_Tablespace_Groups;
	public String	e_EMX_Oracle_Tablespace;
	public String	e_EMX_Oracle_TablespaceProps;
	public String	e_EMX_Oracle_Regular_Storage_Ref;
	public String	e_EMX_Oracle_Physical_Storage_Groups;
	public String	e_EMX_Oracle_Physical_Storage;
	public String	e_EMX_Oracle_Physical_StorageProps;
	public String	e_EMX_Oracle_Tablespace_Ref;
	public String	e_EMX_Oracle_Tablespace_Usage_Type;
	public String	e_EMX_Discriminator_Attributes_Ref_Array;
	public String	e_EMX_Discriminator_Attributes_Ref;
	public String	e_EMX_Sequence_Groups;
	public String	e_EMX_Sequence;
	public String	e_EMX_SequenceProps;
	/**
	 * Index 539, "Is_Min", and index 540 "Is_Max". The field names use an _On suffix instead of
	 * the Is_ prefix.
	 */
	public String	e_EMX_Min_On;
	public String	e_EMX_Max_On;
	/**
	 * Index 541, "Min_Value". That text recurs at index 568 for e_EMX_Generated_Min_Value, and
	 * "Max_Value" at 542 recurs at 569.
	 */
	public String	e_EMX_Min_Val;
	public String	e_EMX_Max_Val;
	public String	e_EMX_Cache_Identity_Column_Values;
	public String	e_EMX_Cache_Capacity;
	public String	e_EMX_Cache_On;
	/**
	 * Index 546, "Increment_By". Index 547 gives e_EMX_Initial the text "Starting_Value", and
	 * index 548 gives e_EMX_Cycle_On "Is_Cycle_On". All three texts reappear at 565 to 567 for the
	 * Generated_ fields.
	 */
	public String	e_EMX_Increment;
	public String	e_EMX_Initial;
	public String	e_EMX_Cycle_On;
	public String	e_EMX_Model_Source_Groups;
	public String	e_EMX_Model_Source;
	public String	e_EMX_Model_SourceProps;
	public String	e_EMX_Source_Name;
	/**
	 * Index 553, "Object_Map_Source_Long_Ids_Array". Unlike the usual pairs, both Array entries at
	 * 553 and 554 come before both single entries at 555 and 556. The order is source array,
	 * target array, source, target.
	 */
	public String	e_EMX_Source_ID_in_Object_Map_Array;
	public String	e_EMX_Target_ID_in_Object_Map_Array;
	public String	e_EMX_Source_ID_in_Object_Map;
	public String	e_EMX_Target_ID_in_Object_Map;
	public String	e_EMX_SQLServer_Database_Groups;
	public String	e_EMX_SQLServer_Database;
	public String	e_EMX_SQLServer_DatabaseProps;
	public String	e_EMX_SQLServer_Filegroup_Groups;
	public String	e_EMX_SQLServer_Filegroup;
	public String	e_EMX_SQLServer_FilegroupProps;
	public String	e_EMX_SQLServer_Filegroup_Ref;
	/**
	 * Index 564, "Is_Identity_Column". The five Generated_ fields after it, at 565 to 569, receive
	 * texts that already appear at 547, 546, 548, 541 and 542.
	 */
	public String	e_EMX_Generated_Identity;
	public String	e_EMX_Generated_Starting_Value;
	public String	e_EMX_Generated_Increment_By;
	public String	e_EMX_Generated_Is_Cycle_On;
	public String	e_EMX_Generated_Min_Value;
	public String	e_EMX_Generated_Max_Value;
	/**
	 * Index 570, "EM2:Model_Proxy_Object". The two following e_EM2_ fields at 573 and 574 repeat
	 * "Name" and "Long_Id".
	 */
	public String	e_EM2_Model_Proxy_Object;
	public String	e_EM2_Model_Proxy_ObjectProps;
	public String	e_EM2_Proxied_Object_Id;
	public String	e_EM2_Name;
	public String	e_EM2_Long_Id;
	/**
	 * Index 575, "Schema_Groups". e_EMX_Schema_Groups at 576 gets the identical text from the very
	 * next slot.
	 */
	public String	e_UDP_Schema_Groups;
	public String	e_EMX_Schema_Groups;
	public String	e_EMX_Schema;
	public String	e_EMX_SchemaProps;
	public String	e_EMX_Schema_Ref;
	/**
	 * Index 580, "Teradata_Database_Groups". It is duplicated at 581 for
	 * e_EMX_Teradata_Database_Groups, in the same way as the two schema-group fields.
	 */
	public String	e_UDP_Teradata_Database_Groups;
	public String	e_EMX_Teradata_Database_Groups;
	public String	e_EMX_Teradata_Database;
	public String	e_EMX_Teradata_DatabaseProps;
	public String	e_EMX_Teradata_Database_Ref;
	public String	e_EMX_Teradata_Character_Set_Type;
	public String	e_EMX_Teradata_Partitioning_Expression;
	public String	e_EMX_Teradata_Row_Control;
	public String	e_EMX_Is_Primary_Index;
	/**
	 * Index 589, the last field. A new field added after it would need a 591st MDD_8 entry and a
	 * final assignment reading vals[590], and every caller's array would then need at least 591
	 * elements.
	 */
	public String	e_EMX_Collation_Name;

	
	/**
	 * Assigns vals[0] through vals[589] to the fields in declaration order and does nothing else:
	 * no checks, no trimming, no conversion. vals must hold at least 590 elements. A shorter array
	 * makes one of the reads throw ArrayIndexOutOfBoundsException partway through, so no instance
	 * is returned, and a null array fails on the first read. Extra elements are ignored, and null
	 * elements are stored as null. For example, new Erwin8Xml(MDD_8) sets e_EMX_Name to "Name"
	 * from index 41 and e_EMX_DB_Owner to "Schema_Name" from index 87.
	 */
	public Erwin8Xml(String[] vals) 
	{
		// Shared read position for every assignment below. Its value on entering each assignment
		// equals the index of the field being set.
		int i;
	
		// Each assignment reads vals[i] and then increments i, so after the final assignment i is
		// 590. The length of vals is never compared with that count before reading.
		i = 0;
		// i is 0 here. Inserting or deleting any assignment line shifts every later field onto its
		// neighbour's value without any error being raised.
		e_ERwin = vals[i++];
		a_ERwin_FileVersion = vals[i++];
		a_ERwin_Format = vals[i++];
		e_UDP_UDP_Definition_Groups = vals[i++];
		e_UDP_Attribute_Groups = vals[i++];
		e_UDP_Entity_Groups = vals[i++];
		e_UDP_Default_Groups = vals[i++];
		e_UDP_Domain_Groups = vals[i++];
		e_UDP_Key_Group_Groups = vals[i++];
		e_UDP_Model_Groups = vals[i++];
		e_UDP_Relationship_Groups = vals[i++];
		e_UDP_Subject_Area_Groups = vals[i++];
		e_UDP_Validation_Rule_Groups = vals[i++];
		e_UDP_Cached_View_Groups = vals[i++];
		e_UDP_Stored_Procedure_Groups = vals[i++];
		e_UDP_View_Groups = vals[i++];
		e_UDP_Synonym_Groups = vals[i++];
		e_UDP_Sequence_Groups = vals[i++];
		e_UDP_Trigger_Groups = vals[i++];
		e_UDP_Oracle_Directory_Groups = vals[i++];
		e_UDP_Property_Type = vals[i++];
		e_UDP_Property_TypeProps = vals[i++];
		e_UDP_Definition = vals[i++];
		e_UDP_Name = vals[i++];
		e_UDP_Long_Id = vals[i++];
		e_UDP_Data_type = vals[i++];
		e_UDP_Is_PreFetch = vals[i++];
		e_UDP_Is_Locally_Defined = vals[i++];
		e_UDP_IsLogical = vals[i++];
		e_UDP_IsPhysical = vals[i++];
		e_UDP_Udp_Datatype = vals[i++];
		e_UDP_Udp_Default_Value = vals[i++];
		e_UDP_Udp_Owner_Type = vals[i++];
		e_UDP_UdpValuesList = vals[i++];
		e_UDP_Order = vals[i++];
		e_UDP_IsScalar = vals[i++];
		// i is 36 on entry, the first index of the e_EMX_ block in both this sequence and MDD_8.
		e_EMX_Model = vals[i++];
		e_EMX_Model_Type = vals[i++];
		e_EMX_Target_Server = vals[i++];
		e_EMX_Target_Server_Version = vals[i++];
		e_EMX_Target_Server_Minor_Version = vals[i++];
		e_EMX_Name = vals[i++];
		e_EMX_Long_Id = vals[i++];
		e_EMX_Type = vals[i++];
		e_EMX_Author = vals[i++];
		e_EMX_DBMS_Version = vals[i++];
		e_EMX_DBMS_Minor_Version = vals[i++];
		e_EMX_Target_Server_And_Version_Array = vals[i++];
		e_EMX_Target_Server_And_Version = vals[i++];
		e_EMX_Naming_Standards_File_Name = vals[i++];
		e_EMX_Dimensional = vals[i++];
		e_EMX_Logical_Notation_Type = vals[i++];
		e_EMX_Physical_Notation_Type = vals[i++];
		e_EMX_Definition = vals[i++];
		e_EMX_Note_List_Array = vals[i++];
		e_EMX_Note_List = vals[i++];
		e_EMX_HandleNonPrintableChar = vals[i++];
		e_EMX_Comment = vals[i++];
		e_EMX_Text = vals[i++];
		e_EMX_ModelEnvProps = vals[i++];
		e_EMX_ModelProps = vals[i++];
		e_EMX_Attribute = vals[i++];
		// i is 62 here. It is the first of five consecutive a_ assignments, covering indices 62 to
		// 66.
		a_id = vals[i++];
		a_name = vals[i++];
		a_Tool = vals[i++];
		a_ReadOnly = vals[i++];
		a_Derived = vals[i++];
		e_EMX_AttributeProps = vals[i++];
		e_EMX_Prohibit_Default_Constraint_Inheritance = vals[i++];
		e_EMX_Prohibit_Check_Constraint_Inheritance = vals[i++];
		e_EMX_Physical_Name = vals[i++];
		e_EMX_Constraint_Name = vals[i++];
		e_EMX_Physical_Only = vals[i++];
		e_EMX_Logical_Only = vals[i++];
		e_EMX_Null_Option = vals[i++];
		e_EMX_Attribute_Required = vals[i++];
		e_EMX_System_Name = vals[i++];
		e_EMX_Label = vals[i++];
		e_EMX_Header = vals[i++];
		e_EMX_Display_Format_String = vals[i++];
		e_EMX_Display_Informat_Name = vals[i++];
		e_EMX_Entity_Groups = vals[i++];
		e_EMX_Entity = vals[i++];
		e_EMX_EntityProps = vals[i++];
		e_EMX_UDP_Initial_Row_Count = vals[i++];
		e_EMX_UDP_Max_Rows = vals[i++];
		e_EMX_UDP_Growth_By_Month = vals[i++];
		e_EMX_DB_Owner = vals[i++];
		e_EMX_Dimensional_Notation_Role_Type = vals[i++];
		e_EMX_Dimensional_Notation_Update_Type = vals[i++];
		e_EMX_Attribute_Order_List_Array = vals[i++];
		e_EMX_Attribute_Order_List = vals[i++];
		e_EMX_Physical_Order_List_Array = vals[i++];
		e_EMX_Physical_Order_List = vals[i++];
		e_EMX_Column_Order_List_Array = vals[i++];
		e_EMX_Column_Order_List = vals[i++];
		// i is 96. This a_ assignment sits between the column-order entries and
		// e_EMX_Attribute_Groups at 97.
		a_index = vals[i++];
		e_EMX_Attribute_Groups = vals[i++];
		e_EMX_Key_Group_Groups = vals[i++];
		e_EMX_Key_Group = vals[i++];
		// i reaches 100 here, matching the MDD_8 entry commented "1 0 0", which is
		// "Key_GroupProps". This is a quick point for checking alignment.
		e_EMX_Key_GroupProps = vals[i++];
		e_EMX_Key_Group_Type = vals[i++];
		e_EMX_UDB_Percent_Free = vals[i++];
		e_EMX_Do_Not_Generate = vals[i++];
		e_EMX_Is_Unique = vals[i++];
		e_EMX_Index_Clustered = vals[i++];
		e_EMX_Key_Group_Member_Order_List_Array = vals[i++];
		e_EMX_Key_Group_Member_Order_List = vals[i++];
		e_EMX_Index_Member_Order_List_Array = vals[i++];
		e_EMX_Index_Member_Order_List = vals[i++];
		e_EMX_Key_Group_Member_Groups = vals[i++];
		e_EMX_Key_Group_Member = vals[i++];
		e_EMX_Key_Group_MemberProps = vals[i++];
		e_EMX_Attribute_Ref = vals[i++];
		e_EMX_Key_Group_Sort_Order = vals[i++];
		e_EMX_DB2_Index_Member_Sort_Order = vals[i++];
		e_EMX_Key_Group_Position = vals[i++];
		e_EMX_Index_Member_Order = vals[i++];
		e_EMX_Parent_Key_Group_Member_Ref = vals[i++];
		e_EMX_Non_Tx_Proxy_Object_Id = vals[i++];
		e_EMX_Domain_Groups = vals[i++];
		e_EMX_Domain = vals[i++];
		e_EMX_DomainProps = vals[i++];
		e_EMX_Built_in_Id = vals[i++];
		e_EMX_Datatype = vals[i++];
		e_EMX_Logical_Datatype = vals[i++];
		e_EMX_Parent_Domain = vals[i++];
		e_EMX_Generate_As_Udd = vals[i++];
		e_EMX_Default_Groups = vals[i++];
		e_EMX_Default = vals[i++];
		e_EMX_DefaultProps = vals[i++];
		e_EMX_Server_Value = vals[i++];
		e_EMX_Generate_Using_Bind = vals[i++];
		e_EMX_Is_Not_Server_side = vals[i++];
		e_EMX_Validation_Rule_Groups = vals[i++];
		e_EMX_Validation_Rule = vals[i++];
		e_EMX_Validation_RuleProps = vals[i++];
		e_EMX_Validation_Rule_Min_Value = vals[i++];
		e_EMX_Validation_Rule_Max_Value = vals[i++];
		e_EMX_Validation_Rule_Not = vals[i++];
		e_EMX_Quote = vals[i++];
		e_EMX_Valid_Value_Groups = vals[i++];
		e_EMX_Valid_Value = vals[i++];
		e_EMX_Valid_ValueProps = vals[i++];
		e_EMX_Display = vals[i++];
		e_EMX_Order = vals[i++];
		e_EMX_Default_Constraint_Usage_Groups = vals[i++];
		e_EMX_Default_Constraint_Usage = vals[i++];
		e_EMX_Default_Constraint_UsageProps = vals[i++];
		e_EMX_Default_Property = vals[i++];
		e_EMX_Check_Constraint_Usage_Groups = vals[i++];
		e_EMX_Check_Constraint_Usage = vals[i++];
		e_EMX_Check_Constraint_UsageProps = vals[i++];
		e_EMX_Validation_Rule_Ref = vals[i++];
		e_EMX_Parent_Check_Constraint_Usage_Ref = vals[i++];
		e_EMX_Subject_Area_Groups = vals[i++];
		e_EMX_Subject_Area = vals[i++];
		e_EMX_Subject_AreaProps = vals[i++];
		e_EMX_User_Attached_Objects = vals[i++];
		e_EMX_User_Attached_Objects_Array = vals[i++];
		e_EMX_Auto_Attached_Objects = vals[i++];
		e_EMX_Auto_Attached_Objects_Array = vals[i++];
		e_EMX_Referenced_Relationships_Array = vals[i++];
		e_EMX_ER_Diagram_Groups = vals[i++];
		e_EMX_ER_Diagram = vals[i++];
		e_EMX_ER_DiagramProps = vals[i++];
		e_EMX_Alignment_Grid_Spacing = vals[i++];
		e_EMX_Max_View_Expression_Display_Length = vals[i++];
		e_EMX_Max_Definition_Display_Length = vals[i++];
		e_EMX_Show_Migrated_Attributes = vals[i++];
		e_EMX_Display_DW_Icons = vals[i++];
		e_EMX_Display_Shadow = vals[i++];
		e_EMX_Shadow_Width = vals[i++];
		e_EMX_Shadow_Height = vals[i++];
		e_EMX_Selection_Grips_Color = vals[i++];
		e_EMX_Display_FK_Designator_Logical = vals[i++];
		e_EMX_Display_FK_Designator_Physical = vals[i++];
		e_EMX_Display_PK_Designator_Logical = vals[i++];
		e_EMX_Display_PK_Designator_Physical = vals[i++];
		e_EMX_Display_AK_Logical = vals[i++];
		e_EMX_Display_AK_Physical = vals[i++];
		e_EMX_Display_Level_Logical = vals[i++];
		e_EMX_Display_Level_Physical = vals[i++];
		e_EMX_Display_Relationships = vals[i++];
		e_EMX_Display_Relationship_Name_Logical = vals[i++];
		e_EMX_Display_Relationship_Name_Physical = vals[i++];
		e_EMX_Display_Rolenames = vals[i++];
		e_EMX_Display_Split_Relationship_Names = vals[i++];
		e_EMX_Display_Child_To_Parent_Verb_Phrase = vals[i++];
		e_EMX_Display_Parent_To_Child_Verb_Phrase = vals[i++];
		e_EMX_Display_Cardinality_Logical = vals[i++];
		e_EMX_Display_Cardinality_Physical = vals[i++];
		e_EMX_Display_Datatype_Logical = vals[i++];
		e_EMX_Display_Datatype_Physical = vals[i++];
		e_EMX_Display_Domain_Logical = vals[i++];
		e_EMX_Display_Domain_Physical = vals[i++];
		e_EMX_Display_Attribute_Null_Option = vals[i++];
		e_EMX_Display_Table_Column_Nulls = vals[i++];
		e_EMX_Display_Subtype_Discriminator_Logical = vals[i++];
		e_EMX_Display_Owner = vals[i++];
		// i is 200, matching "User_Formatted_Name" in MDD_8.
		e_EMX_User_Formatted_Name = vals[i++];
		e_EMX_User_Formatted_Physical_Name = vals[i++];
		e_EMX_Show_Background = vals[i++];
		e_EMX_Show_Callout = vals[i++];
		e_EMX_Line_Orientation = vals[i++];
		e_EMX_Display_Lines_On_Top = vals[i++];
		e_EMX_Display_Views = vals[i++];
		e_EMX_Display_View_Relationships = vals[i++];
		e_EMX_Display_View_Column_Data_Type = vals[i++];
		e_EMX_Display_View_Column_Null_Option = vals[i++];
		e_EMX_Display_View_Column_Expressions = vals[i++];
		e_EMX_Display_Ungenerated_Indexes = vals[i++];
		e_EMX_Display_Ungenerated_Relationships = vals[i++];
		e_EMX_Display_Ungenerated_Tables = vals[i++];
		e_EMX_Display_Ungenerated_Views = vals[i++];
		e_EMX_Display_Datatype_Using_Domain_Physical = vals[i++];
		e_EMX_Show_Attributes_As_Grid = vals[i++];
		e_EMX_Align_Grid_Color = vals[i++];
		e_EMX_ER_Diagram_Fill_Color1 = vals[i++];
		e_EMX_ER_Diagram_Fill_Color2 = vals[i++];
		e_EMX_ER_Diagram_Fill_Gradient_Slope = vals[i++];
		e_EMX_ER_Diagram_Fill_Gradient_Style = vals[i++];
		e_EMX_ER_Diagram_Fill_Moniker = vals[i++];
		e_EMX_ER_Diagram_Fill_Pattern_Style = vals[i++];
		e_EMX_ER_Diagram_Fill_Style = vals[i++];
		e_EMX_ER_Diagram_Fill_Transparency = vals[i++];
		e_EMX_Logical_Physical_View_Mode = vals[i++];
		e_EMX_ER_Model_Shape_Groups = vals[i++];
		e_EMX_ER_Model_Shape = vals[i++];
		e_EMX_ER_Model_ShapeProps = vals[i++];
		e_EMX_Shape_Groups = vals[i++];
		e_EMX_Shape = vals[i++];
		e_EMX_ShapeProps = vals[i++];
		e_EMX_Shapes_Ref_Array = vals[i++];
		e_EMX_Shapes_Ref = vals[i++];
		e_EMX_Annotation_Groups = vals[i++];
		e_EMX_Annotation = vals[i++];
		e_EMX_AnnotationProps = vals[i++];
		e_EMX_Child_Shape_Ref = vals[i++];
		e_EMX_Parent_Shape_Ref = vals[i++];
		e_EMX_Parent_Connector_Point = vals[i++];
		e_EMX_Child_Connector_Point = vals[i++];
		e_EMX_Model_Object_Ref = vals[i++];
		e_EMX_Anchor_Point = vals[i++];
		e_EMX_Anchor_Point_2 = vals[i++];
		e_EMX_Relationship_Parent_To_Child_Offset = vals[i++];
		e_EMX_Relationship_Child_To_Parent_Offset = vals[i++];
		e_EMX_Relationship_Parent_To_Child_Point = vals[i++];
		e_EMX_Relationship_Child_To_Parent_Point = vals[i++];
		e_EMX_Is_Connector = vals[i++];
		e_EMX_Fixed_Size_Point = vals[i++];
		e_EMX_View_Groups = vals[i++];
		e_EMX_View = vals[i++];
		e_EMX_ViewProps = vals[i++];
		e_EMX_Data_Source_Object_Groups = vals[i++];
		e_EMX_Data_Source_Object = vals[i++];
		e_EMX_Data_Source_ObjectProps = vals[i++];
		e_EMX_Data_Source_DBMS_Type = vals[i++];
		e_EMX_Data_Source_DBMS_Version = vals[i++];
		e_EMX_Data_Source_Type = vals[i++];
		e_EMX_Data_Source_Table_Groups = vals[i++];
		e_EMX_Data_Source_Table = vals[i++];
		e_EMX_Data_Source_TableProps = vals[i++];
		e_EMX_Data_Source_Column_Groups = vals[i++];
		e_EMX_Data_Source_Column = vals[i++];
		e_EMX_Data_Source_ColumnProps = vals[i++];
		e_EMX_Data_Sources_Ref_Array = vals[i++];
		e_EMX_Data_Sources_Ref = vals[i++];
		e_EMX_Data_Source_Comment = vals[i++];
		e_EMX_Oracle_Directory_Groups = vals[i++];
		e_EMX_Oracle_Directory = vals[i++];
		e_EMX_Oracle_DirectoryProps = vals[i++];
		e_EMX_Dependent_Objects_Ref = vals[i++];
		e_EMX_Path = vals[i++];
		e_EMX_Oracle_Location_Groups = vals[i++];
		e_EMX_Oracle_Location = vals[i++];
		e_EMX_Oracle_LocationProps = vals[i++];
		e_EMX_Oracle_Directory_Ref = vals[i++];
		e_EMX_Theme_Groups = vals[i++];
		e_EMX_Theme = vals[i++];
		e_EMX_ThemeProps = vals[i++];
		e_EMX_Theme_Ref = vals[i++];
		e_EMX_Cached_View_Groups = vals[i++];
		e_EMX_Cached_View = vals[i++];
		e_EMX_Cached_ViewProps = vals[i++];
		e_EMX_View_Group_By = vals[i++];
		e_EMX_View_Having = vals[i++];
		e_EMX_View_Order_By = vals[i++];
		e_EMX_View_Where = vals[i++];
		e_EMX_View_SQL = vals[i++];
		e_EMX_Select_Type = vals[i++];
		e_EMX_View_Expression = vals[i++];
		e_EMX_Parent_Attribute_Ref = vals[i++];
		e_EMX_Parent_Relationship_Ref = vals[i++];
		e_EMX_Relationship_Groups = vals[i++];
		e_EMX_Relationship = vals[i++];
		e_EMX_RelationshipProps = vals[i++];
		e_EMX_Cardinality = vals[i++];
		e_EMX_Cardinality_Value = vals[i++];
		e_EMX_Parent_Entity_Ref = vals[i++];
		// i is 300. With MDD_8 this field gets "Null_Option_Type" rather than a text built from
		// its own name.
		e_EMX_Relationship_No_Nulls = vals[i++];
		e_EMX_Child_Entity_Ref = vals[i++];
		e_EMX_Relationship_Sequence = vals[i++];
		e_EMX_Alias_Name = vals[i++];
		e_EMX_Stored_Procedure_Groups = vals[i++];
		e_EMX_Stored_Procedure = vals[i++];
		e_EMX_Stored_ProcedureProps = vals[i++];
		e_EMX_Template_Code = vals[i++];
		e_EMX_Trigger_Groups = vals[i++];
		e_EMX_Trigger = vals[i++];
		e_EMX_TriggerProps = vals[i++];
		e_EMX_Trigger_Fire = vals[i++];
		e_EMX_Trigger_Body = vals[i++];
		e_EMX_Stored_Procedures = vals[i++];
		e_EMX_Stored_Procedures_Array = vals[i++];
		e_EMX_Synonym_Groups = vals[i++];
		e_EMX_Synonym = vals[i++];
		e_EMX_SynonymProps = vals[i++];
		e_EMX_Remote_Object_Name = vals[i++];
		e_EMX_Subtype_Symbol_Groups = vals[i++];
		e_EMX_Subtype_Symbol = vals[i++];
		e_EMX_Subtype_SymbolProps = vals[i++];
		e_EMX_Subtype_Discriminator = vals[i++];
		e_EMX_Relationships_Ref_Array = vals[i++];
		e_EMX_Relationships_Ref = vals[i++];
		e_EMX_Z_Order_List_Array = vals[i++];
		e_EMX_Z_Order_List = vals[i++];
		e_EMX_Mid_Point_Of_Relationship = vals[i++];
		e_EMX_Bend_Points_Array = vals[i++];
		// i is 329, between the two bend-point assignments. Its place here mirrors the slot of
		// "NullValue" in the table.
		a_NullValue = vals[i++];
		e_EMX_Bend_Points = vals[i++];
		e_EMX_Relationship_Ref = vals[i++];
		e_EMX_User_Controlled_Path = vals[i++];
		e_EMX_Child_Side_Position = vals[i++];
		e_EMX_Parent_Side_Position = vals[i++];
		e_EMX_Key_Group_Ref = vals[i++];
		e_EMX_Child_To_Parent_Verb_Phrase = vals[i++];
		e_EMX_Parent_To_Child_Verb_Phrase = vals[i++];
		e_EMX_Relationship_Parent_Update_Rule = vals[i++];
		e_EMX_Relationship_Parent_Delete_Rule = vals[i++];
		e_EMX_Relationship_Parent_Insert_Rule = vals[i++];
		e_EMX_Relationship_Child_Update_Rule = vals[i++];
		e_EMX_Relationship_Child_Delete_Rule = vals[i++];
		e_EMX_Relationship_Child_Insert_Rule = vals[i++];
		e_EMX_Logical_Lead_Attribute_Ref = vals[i++];
		e_EMX_Physical_Lead_Attribute_Ref = vals[i++];
		e_EMX_General_Fill_Color1 = vals[i++];
		e_EMX_General_Fill_Color2 = vals[i++];
		e_EMX_General_Fill_Transparency = vals[i++];
		e_EMX_General_Outline_Style = vals[i++];
		e_EMX_General_Outline_Color = vals[i++];
		e_EMX_General_Outline_Width = vals[i++];
		e_EMX_General_Font_Moniker = vals[i++];
		e_EMX_General_Font_Name = vals[i++];
		e_EMX_General_Font_Size = vals[i++];
		e_EMX_General_Font_Color = vals[i++];
		e_EMX_General_Is_Font_Bold = vals[i++];
		e_EMX_General_Is_Font_Italic = vals[i++];
		e_EMX_General_Font_Strikethrough = vals[i++];
		e_EMX_General_Font_Underscore = vals[i++];
		e_EMX_General_Line_Color = vals[i++];
		e_EMX_General_Line_Width = vals[i++];
		e_EMX_Entity_Fill_Color1 = vals[i++];
		e_EMX_Entity_Fill_Color2 = vals[i++];
		e_EMX_Entity_Fill_Transparency = vals[i++];
		e_EMX_Entity_Outline_Style = vals[i++];
		e_EMX_Entity_Outline_Color = vals[i++];
		e_EMX_Entity_Outline_Width = vals[i++];
		e_EMX_Entity_Font_Moniker = vals[i++];
		e_EMX_Entity_Font_Name = vals[i++];
		e_EMX_Entity_Font_Size = vals[i++];
		e_EMX_Entity_Font_Color = vals[i++];
		e_EMX_Entity_Is_Font_Bold = vals[i++];
		e_EMX_Entity_Is_Font_Italic = vals[i++];
		e_EMX_Entity_Font_Strikethrough = vals[i++];
		e_EMX_Entity_Font_Underscore = vals[i++];
		e_EMX_Entity_Owned_Attribute_Font_Name = vals[i++];
		e_EMX_Entity_Owned_Attribute_Font_Size = vals[i++];
		e_EMX_Entity_Owned_Attribute_Is_Font_Bold = vals[i++];
		e_EMX_Entity_Owned_Attribute_Is_Font_Italic = vals[i++];
		e_EMX_Entity_Owned_Attribute_Font_Strikethrough = vals[i++];
		e_EMX_Entity_Owned_Attribute_Font_Underscore = vals[i++];
		e_EMX_Entity_FK_Attribute_Font_Name = vals[i++];
		e_EMX_Entity_FK_Attribute_Font_Size = vals[i++];
		e_EMX_Entity_FK_Attribute_Font_Strikethrough = vals[i++];
		e_EMX_Entity_FK_Attribute_Font_Underscore = vals[i++];
		e_EMX_Entity_FK_Attribute_Is_Font_Bold = vals[i++];
		e_EMX_Entity_FK_Attribute_Is_Font_Italic = vals[i++];
		e_EMX_Entity_Definition_Font_Name = vals[i++];
		e_EMX_Entity_Definition_Font_Size = vals[i++];
		e_EMX_Entity_Definition_Font_Strikethrough = vals[i++];
		e_EMX_Entity_Definition_Font_Underscore = vals[i++];
		e_EMX_Entity_Definition_Is_Font_Bold = vals[i++];
		e_EMX_Entity_Definition_Is_Font_Italic = vals[i++];
		e_EMX_Entity_Definition_Outline_Color = vals[i++];
		e_EMX_Entity_Definition_Outline_Width = vals[i++];
		e_EMX_Entity_Definition_Outline_Style = vals[i++];
		e_EMX_Entity_Definition_Fill_Color1 = vals[i++];
		e_EMX_Entity_Definition_Fill_Color2 = vals[i++];
		e_EMX_Entity_Definition_Fill_Transparency = vals[i++];
		// i is 400, matching "Relationship_Line_Color".
		e_EMX_Relationship_Line_Color = vals[i++];
		e_EMX_Relationship_Line_Color_Inherited_From_Parent = vals[i++];
		e_EMX_Relationship_Line_Width = vals[i++];
		e_EMX_Relationship_Font_Moniker = vals[i++];
		e_EMX_Relationship_Font_Name = vals[i++];
		e_EMX_Relationship_Font_Size = vals[i++];
		e_EMX_Relationship_Font_Color = vals[i++];
		e_EMX_Relationship_Is_Font_Bold = vals[i++];
		e_EMX_Relationship_Is_Font_Italic = vals[i++];
		e_EMX_Relationship_Font_Strikethrough = vals[i++];
		e_EMX_Relationship_Font_Underscore = vals[i++];
		e_EMX_Subtype_Symbol_Fill_Color1 = vals[i++];
		e_EMX_Subtype_Symbol_Fill_Color2 = vals[i++];
		e_EMX_Subtype_Symbol_Fill_Transparency = vals[i++];
		e_EMX_Subtype_Symbol_Line_Color = vals[i++];
		e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent = vals[i++];
		e_EMX_Subtype_Symbol_Line_Width = vals[i++];
		e_EMX_Subtype_Symbol_Font_Moniker = vals[i++];
		e_EMX_Subtype_Symbol_Font_Name = vals[i++];
		e_EMX_Subtype_Symbol_Font_Size = vals[i++];
		e_EMX_Subtype_Symbol_Font_Color = vals[i++];
		e_EMX_Subtype_Symbol_Is_Font_Bold = vals[i++];
		e_EMX_Subtype_Symbol_Is_Font_Italic = vals[i++];
		e_EMX_Subtype_Symbol_Font_Strikethrough = vals[i++];
		e_EMX_Subtype_Symbol_Font_Underscore = vals[i++];
		e_EMX_View_Fill_Color1 = vals[i++];
		e_EMX_View_Fill_Color2 = vals[i++];
		e_EMX_View_Fill_Transparency = vals[i++];
		e_EMX_View_Outline_Style = vals[i++];
		e_EMX_View_Outline_Color = vals[i++];
		e_EMX_View_Outline_Width = vals[i++];
		e_EMX_View_Font_Moniker = vals[i++];
		e_EMX_View_Font_Name = vals[i++];
		e_EMX_View_Font_Size = vals[i++];
		e_EMX_View_Font_Color = vals[i++];
		e_EMX_View_Is_Font_Bold = vals[i++];
		e_EMX_View_Is_Font_Italic = vals[i++];
		e_EMX_View_Font_Strikethrough = vals[i++];
		e_EMX_View_Font_Underscore = vals[i++];
		e_EMX_View_Owned_Attribute_Font_Name = vals[i++];
		e_EMX_View_Owned_Attribute_Font_Size = vals[i++];
		e_EMX_View_Owned_Attribute_Font_Strikethrough = vals[i++];
		e_EMX_View_Owned_Attribute_Font_Underscore = vals[i++];
		e_EMX_View_Owned_Attribute_Is_Font_Bold = vals[i++];
		e_EMX_View_Owned_Attribute_Is_Font_Italic = vals[i++];
		e_EMX_View_Definition_Font_Name = vals[i++];
		e_EMX_View_Definition_Font_Size = vals[i++];
		e_EMX_View_Definition_Font_Strikethrough = vals[i++];
		e_EMX_View_Definition_Font_Underscore = vals[i++];
		e_EMX_View_Definition_Is_Font_Bold = vals[i++];
		e_EMX_View_Definition_Is_Font_Italic = vals[i++];
		e_EMX_View_Definition_Outline_Width = vals[i++];
		e_EMX_View_Definition_Outline_Color = vals[i++];
		e_EMX_View_Definition_Outline_Style = vals[i++];
		e_EMX_View_Definition_Fill_Color1 = vals[i++];
		e_EMX_View_Definition_Fill_Color2 = vals[i++];
		e_EMX_View_Definition_Fill_Transparency = vals[i++];
		e_EMX_Cached_View_Fill_Color1 = vals[i++];
		e_EMX_Cached_View_Fill_Color2 = vals[i++];
		e_EMX_Cached_View_Fill_Transparency = vals[i++];
		e_EMX_Cached_View_Outline_Style = vals[i++];
		e_EMX_Cached_View_Outline_Color = vals[i++];
		e_EMX_Cached_View_Outline_Width = vals[i++];
		e_EMX_Cached_View_Font_Moniker = vals[i++];
		e_EMX_Cached_View_Font_Name = vals[i++];
		e_EMX_Cached_View_Font_Size = vals[i++];
		e_EMX_Cached_View_Font_Color = vals[i++];
		e_EMX_Cached_View_Is_Font_Bold = vals[i++];
		e_EMX_Cached_View_Is_Font_Italic = vals[i++];
		e_EMX_Cached_View_Font_Strikethrough = vals[i++];
		e_EMX_Cached_View_Font_Underscore = vals[i++];
		e_EMX_Cached_View_Definition_Outline_Width = vals[i++];
		e_EMX_Cached_View_Definition_Outline_Color = vals[i++];
		e_EMX_Cached_View_Definition_Outline_Style = vals[i++];
		e_EMX_Cached_View_Definition_Fill_Color1 = vals[i++];
		e_EMX_Cached_View_Definition_Fill_Color2 = vals[i++];
		e_EMX_Cached_View_Definition_Fill_Transparency = vals[i++];
		e_EMX_Annotation_Fill_Color1 = vals[i++];
		e_EMX_Annotation_Fill_Color2 = vals[i++];
		e_EMX_Annotation_Fill_Transparency = vals[i++];
		e_EMX_Annotation_Outline_Style = vals[i++];
		e_EMX_Annotation_Outline_Color = vals[i++];
		e_EMX_Annotation_Outline_Width = vals[i++];
		e_EMX_Annotation_Line_Color = vals[i++];
		e_EMX_Annotation_Line_Width = vals[i++];
		e_EMX_Annotation_Font_Moniker = vals[i++];
		e_EMX_Annotation_Font_Name = vals[i++];
		e_EMX_Annotation_Font_Size = vals[i++];
		e_EMX_Annotation_Font_Color = vals[i++];
		e_EMX_Annotation_Is_Font_Bold = vals[i++];
		e_EMX_Annotation_Is_Font_Italic = vals[i++];
		e_EMX_Annotation_Font_Strikethrough = vals[i++];
		e_EMX_Annotation_Font_Underscore = vals[i++];
		e_EMX_Annotation_Text_Horizontal_Alignment = vals[i++];
		e_EMX_Annotation_Text_Vertical_Alignment = vals[i++];
		e_EMX_UDP_Instance_Groups = vals[i++];
		e_EMX_UDP_Instance = vals[i++];
		e_EMX_Compress_Values_Array = vals[i++];
		e_EMX_Compress = vals[i++];
		e_EMX_Is_Column_Compressed = vals[i++];
		// i is 500. With MDD_8 this gives "Character_Case_Type".
		e_EMX_Char_Case = vals[i++];
		e_EMX_Upper_Case = vals[i++];
		e_EMX_Format = vals[i++];
		e_EMX_Display_Format_Groups = vals[i++];
		e_EMX_Display_Format = vals[i++];
		e_EMX_Display_FormatProps = vals[i++];
		e_EMX_Hide_in_Logical = vals[i++];
		e_EMX_Hide_in_Physical = vals[i++];
		e_EMX_Many_To_Many_Transform_Groups = vals[i++];
		e_EMX_Many_To_Many_Transform = vals[i++];
		e_EMX_Many_To_Many_TransformProps = vals[i++];
		e_EMX_MTM_Association_Table = vals[i++];
		e_EMX_MTM_Relationship_1 = vals[i++];
		e_EMX_MTM_Relationship_2 = vals[i++];
		e_EMX_Scratch_MTM_ManyToMany_Relationship = vals[i++];
		e_EMX_Many_To_Many_Relationship = vals[i++];
		e_EMX_Target_of_Transform_Array = vals[i++];
		e_EMX_Target_of_Transform = vals[i++];
		e_EMX_Source_of_Transform_Array = vals[i++];
		e_EMX_Source_of_Transform = vals[i++];
		e_EMX_Source_View_Objects_Ref_Array = vals[i++];
		e_EMX_Source_View_Objects_Ref = vals[i++];
		e_EMX_Target_View_Objects_Ref_Array = vals[i++];
		e_EMX_Target_View_Objects_Ref = vals[i++];
		e_EMX_Oracle_Is_Public_Synonym = vals[i++];
		e_EMX_Oracle_Tablespace_Groups = vals[i++];
		e_EMX_Oracle_Tablespace = vals[i++];
		e_EMX_Oracle_TablespaceProps = vals[i++];
		e_EMX_Oracle_Regular_Storage_Ref = vals[i++];
		e_EMX_Oracle_Physical_Storage_Groups = vals[i++];
		e_EMX_Oracle_Physical_Storage = vals[i++];
		e_EMX_Oracle_Physical_StorageProps = vals[i++];
		e_EMX_Oracle_Tablespace_Ref = vals[i++];
		e_EMX_Oracle_Tablespace_Usage_Type = vals[i++];
		e_EMX_Discriminator_Attributes_Ref_Array = vals[i++];
		e_EMX_Discriminator_Attributes_Ref = vals[i++];
		e_EMX_Sequence_Groups = vals[i++];
		e_EMX_Sequence = vals[i++];
		e_EMX_SequenceProps = vals[i++];
		e_EMX_Min_On = vals[i++];
		e_EMX_Max_On = vals[i++];
		e_EMX_Min_Val = vals[i++];
		e_EMX_Max_Val = vals[i++];
		e_EMX_Cache_Identity_Column_Values = vals[i++];
		e_EMX_Cache_Capacity = vals[i++];
		e_EMX_Cache_On = vals[i++];
		e_EMX_Increment = vals[i++];
		e_EMX_Initial = vals[i++];
		e_EMX_Cycle_On = vals[i++];
		e_EMX_Model_Source_Groups = vals[i++];
		e_EMX_Model_Source = vals[i++];
		e_EMX_Model_SourceProps = vals[i++];
		e_EMX_Source_Name = vals[i++];
		e_EMX_Source_ID_in_Object_Map_Array = vals[i++];
		e_EMX_Target_ID_in_Object_Map_Array = vals[i++];
		e_EMX_Source_ID_in_Object_Map = vals[i++];
		e_EMX_Target_ID_in_Object_Map = vals[i++];
		e_EMX_SQLServer_Database_Groups = vals[i++];
		e_EMX_SQLServer_Database = vals[i++];
		e_EMX_SQLServer_DatabaseProps = vals[i++];
		e_EMX_SQLServer_Filegroup_Groups = vals[i++];
		e_EMX_SQLServer_Filegroup = vals[i++];
		e_EMX_SQLServer_FilegroupProps = vals[i++];
		e_EMX_SQLServer_Filegroup_Ref = vals[i++];
		e_EMX_Generated_Identity = vals[i++];
		e_EMX_Generated_Starting_Value = vals[i++];
		e_EMX_Generated_Increment_By = vals[i++];
		e_EMX_Generated_Is_Cycle_On = vals[i++];
		e_EMX_Generated_Min_Value = vals[i++];
		e_EMX_Generated_Max_Value = vals[i++];
		// i is 570, the start of the three e_EM2_ assignments.
		e_EM2_Model_Proxy_Object = vals[i++];
		e_EM2_Model_Proxy_ObjectProps = vals[i++];
		e_EM2_Proxied_Object_Id = vals[i++];
		e_EM2_Name = vals[i++];
		e_EM2_Long_Id = vals[i++];
		// i is 575. This and the next assignment both receive "Schema_Groups" when vals is MDD_8.
		e_UDP_Schema_Groups = vals[i++];
		e_EMX_Schema_Groups = vals[i++];
		e_EMX_Schema = vals[i++];
		e_EMX_SchemaProps = vals[i++];
		e_EMX_Schema_Ref = vals[i++];
		e_UDP_Teradata_Database_Groups = vals[i++];
		e_EMX_Teradata_Database_Groups = vals[i++];
		e_EMX_Teradata_Database = vals[i++];
		e_EMX_Teradata_DatabaseProps = vals[i++];
		e_EMX_Teradata_Database_Ref = vals[i++];
		e_EMX_Teradata_Character_Set_Type = vals[i++];
		e_EMX_Teradata_Partitioning_Expression = vals[i++];
		e_EMX_Teradata_Row_Control = vals[i++];
		e_EMX_Is_Primary_Index = vals[i++];
		// Last read, at i equal to 589. After it i is 590, the exact element count required of
		// vals.
		e_EMX_Collation_Name = vals[i++];
	}
	/**
	 * Holds 590 texts, one per field in the same order, so new Erwin8Xml(MDD_8) fills every field
	 * with its table entry. The spaced digits in each comment give the index the constructor uses.
	 * final fixes only the array reference; elements stay assignable, and a constructor call reads
	 * whatever they hold at that moment. Several texts occur more than once, such as "Name" three
	 * times and the group names at 4 to 19, so looking a field up by text can match more than one.
	 */
	public static final String[] MDD_8 = {
		/*	0 */	"ERwin",
		/*	1 */	"FileVersion",
		/*	2 */	"Format",
		/*	3 */	"UDP:UDP_Definition_Groups",
		/*	4 */	"Attribute_Groups",
		/*	5 */	"Entity_Groups",
		/*	6 */	"Default_Groups",
		/*	7 */	"Domain_Groups",
		/*	8 */	"Key_Group_Groups",
		/*	9 */	"Model_Groups",
		/*	1 0 */	"Relationship_Groups",
		/*	1 1 */	"Subject_Area_Groups",
		/*	1 2 */	"Validation_Rule_Groups",
		/*	1 3 */	"Cached_View_Groups",
		/*	1 4 */	"Stored_Procedure_Groups",
		/*	1 5 */	"View_Groups",
		/*	1 6 */	"Synonym_Groups",
		/*	1 7 */	"Sequence_Groups",
		/*	1 8 */	"Trigger_Groups",
		/*	1 9 */	"Oracle_Directory_Groups",
		/*	2 0 */	"Property_Type",
		/*	2 1 */	"Property_TypeProps",
		/*	2 2 */	"Definition",
		/*	2 3 */	"Name",
		/*	2 4 */	"Long_Id",
		/*	2 5 */	"Data_Type",
		/*	2 6 */	"tag_Is_Prefetch",
		/*	2 7 */	"tag_Is_Locally_Defined",
		/*	2 8 */	"tag_Is_Logical",
		/*	2 9 */	"tag_Is_Physical",
		/*	3 0 */	"tag_Udp_Data_Type",
		/*	3 1 */	"tag_Udp_Default_Value",
		/*	3 2 */	"tag_Udp_Owner_Type",
		/*	3 3 */	"tag_Udp_Values_List",
		/*	3 4 */	"tag_Order",
		/*	3 5 */	"tag_Is_Scalar",
		/*	3 6 */	"EMX:Model",
		/*	3 7 */	"Model_Type",
		/*	3 8 */	"Target_Server",
		/*	3 9 */	"Target_Server_Version",
		/*	4 0 */	"Target_Server_Minor_Version",
		/*	4 1 */	"Name",
		/*	4 2 */	"Long_Id",
		/*	4 3 */	"Type",
		/*	4 4 */	"Author",
		/*	4 5 */	"DBMS_Major_Version",
		/*	4 6 */	"DBMS_Minor_Version",
		/*	4 7 */	"Target_Server_And_Version_Array",
		/*	4 8 */	"Target_Server_And_Version",
		/*	4 9 */	"Naming_Standards_File_Name",
		/*	5 0 */	"Is_Dimensional",
		/*	5 1 */	"Logical_Notation_Type",
		/*	5 2 */	"Physical_Notation_Type",
		/*	5 3 */	"Definition",
		/*	5 4 */	"Note_List_Array",
		/*	5 5 */	"Note_List",
		/*	5 6 */	"HandleNonPrintableChar",
		/*	5 7 */	"Comment",
		/*	5 8 */	"Text",
		/*	5 9 */	"ModelEnvProps",
		/*	6 0 */	"ModelProps",
		/*	6 1 */	"Attribute",
		/*	6 2 */	"id",
		/*	6 3 */	"name",
		/*	6 4 */	"Tool",
		/*	6 5 */	"ReadOnly",
		/*	6 6 */	"Derived",
		/*	6 7 */	"AttributeProps",
		/*	6 8 */	"Prohibit_Default_Constraint_Inheritance",
		/*	6 9 */	"Prohibit_Check_Constraint_Inheritance",
		/*	7 0 */	"Physical_Name",
		/*	7 1 */	"Constraint_Name",
		/*	7 2 */	"Is_Physical_Only",
		/*	7 3 */	"Is_Logical_Only",
		/*	7 4 */	"Null_Option_Type",
		/*	7 5 */	"Is_Required",
		/*	7 6 */	"System_Name",
		/*	7 7 */	"Label",
		/*	7 8 */	"Header",
		/*	7 9 */	"Display_Format_String",
		/*	8 0 */	"Display_Informat_Name",
		/*	8 1 */	"Entity_Groups",
		/*	8 2 */	"Entity",
		/*	8 3 */	"EntityProps",
		/*	8 4 */	"Initial_Row_Count",
		/*	8 5 */	"Max_Rows",
		/*	8 6 */	"Growth_By_Month",
		/*	8 7 */	"Schema_Name",
		/*	8 8 */	"Dimensional_Notation_Role_Type",
		/*	8 9 */	"Dimensional_Notation_Update_Type",
		/*	9 0 */	"Attributes_Order_Ref_Array",
		/*	9 1 */	"Attributes_Order_Ref",
		/*	9 2 */	"Physical_Columns_Order_Ref_Array",
		/*	9 3 */	"Physical_Columns_Order_Ref",
		/*	9 4 */	"Columns_Order_Ref_Array",
		/*	9 5 */	"Columns_Order_Ref",
		/*	9 6 */	"index",
		/*	9 7 */	"Attribute_Groups",
		/*	9 8 */	"Key_Group_Groups",
		/*	9 9 */	"Key_Group",
		/*	1 0 0 */	"Key_GroupProps",
		/*	1 0 1 */	"Key_Group_Type",
		/*	1 0 2 */	"UDB_Percent_Free",
		/*	1 0 3 */	"Do_Not_Generate",
		/*	1 0 4 */	"Is_Unique",
		/*	1 0 5 */	"Is_Clustered",
		/*	1 0 6 */	"Key_Group_Members_Order_Ref_Array",
		/*	1 0 7 */	"Key_Group_Members_Order_Ref",
		/*	1 0 8 */	"Index_Members_Order_Ref_Array",
		/*	1 0 9 */	"Index_Members_Order_Ref",
		/*	1 1 0 */	"Key_Group_Member_Groups",
		/*	1 1 1 */	"Key_Group_Member",
		/*	1 1 2 */	"Key_Group_MemberProps",
		/*	1 1 3 */	"Attribute_Ref",
		/*	1 1 4 */	"Key_Group_Sort_Order",
		/*	1 1 5 */	"DB2_Index_Member_Sort_Order",
		/*	1 1 6 */	"Key_Group_Member_Order",
		/*	1 1 7 */	"Index_Member_Order",
		/*	1 1 8 */	"Parent_Key_Group_Member_Ref",
		/*	1 1 9 */	"Proxy_Short_Id",
		/*	1 2 0 */	"Domain_Groups",
		/*	1 2 1 */	"Domain",
		/*	1 2 2 */	"DomainProps",
		/*	1 2 3 */	"Built_In_Id",
		/*	1 2 4 */	"Physical_Data_Type",
		/*	1 2 5 */	"Logical_Data_Type",
		/*	1 2 6 */	"Parent_Domain_Ref",
		/*	1 2 7 */	"Generate_As_User_Defined_Type",
		/*	1 2 8 */	"Default_Groups",
		/*	1 2 9 */	"Default",
		/*	1 3 0 */	"DefaultProps",
		/*	1 3 1 */	"Server_Value",
		/*	1 3 2 */	"Generate_Using_Bind",
		/*	1 3 3 */	"Is_Not_Server_Side",
		/*	1 3 4 */	"Validation_Rule_Groups",
		/*	1 3 5 */	"Validation_Rule",
		/*	1 3 6 */	"Validation_RuleProps",
		/*	1 3 7 */	"Validation_Rule_Min_Value",
		/*	1 3 8 */	"Validation_Rule_Max_Value",
		/*	1 3 9 */	"Invert_Expression",
		/*	1 4 0 */	"Quote_Value",
		/*	1 4 1 */	"Valid_Value_Groups",
		/*	1 4 2 */	"Valid_Value",
		/*	1 4 3 */	"Valid_ValueProps",
		/*	1 4 4 */	"Value_Display_Name",
		/*	1 4 5 */	"Object_Order",
		/*	1 4 6 */	"Default_Constraint_Usage_Groups",
		/*	1 4 7 */	"Default_Constraint_Usage",
		/*	1 4 8 */	"Default_Constraint_UsageProps",
		/*	1 4 9 */	"Default_Ref",
		/*	1 5 0 */	"Check_Constraint_Usage_Groups",
		/*	1 5 1 */	"Check_Constraint_Usage",
		/*	1 5 2 */	"Check_Constraint_UsageProps",
		/*	1 5 3 */	"Validation_Rule_Ref",
		/*	1 5 4 */	"Parent_Check_Constraint_Usage_Ref",
		/*	1 5 5 */	"Subject_Area_Groups",
		/*	1 5 6 */	"Subject_Area",
		/*	1 5 7 */	"Subject_AreaProps",
		/*	1 5 8 */	"User_Attached_Objects_Ref",
		/*	1 5 9 */	"User_Attached_Objects_Ref_Array",
		/*	1 6 0 */	"Auto_Attached_Objects_Ref",
		/*	1 6 1 */	"Auto_Attached_Objects_Ref_Array",
		/*	1 6 2 */	"Referenced_Relationships_Ref_Array",
		/*	1 6 3 */	"ER_Diagram_Groups",
		/*	1 6 4 */	"ER_Diagram",
		/*	1 6 5 */	"ER_DiagramProps",
		/*	1 6 6 */	"Alignment_Grid_Spacing",
		/*	1 6 7 */	"Max_View_Expression_Display_Length",
		/*	1 6 8 */	"Max_Definition_Display_Length",
		/*	1 6 9 */	"Show_Migrated_Attributes",
		/*	1 7 0 */	"Display_DW_Icons",
		/*	1 7 1 */	"Display_Shadow",
		/*	1 7 2 */	"Shadow_Width",
		/*	1 7 3 */	"Shadow_Height",
		/*	1 7 4 */	"Selection_Grips_Color",
		/*	1 7 5 */	"Display_FK_Designator_Logical",
		/*	1 7 6 */	"Display_FK_Designator_Physical",
		/*	1 7 7 */	"Display_PK_Designator_Logical",
		/*	1 7 8 */	"Display_PK_Designator_Physical",
		/*	1 7 9 */	"Display_AK_Logical",
		/*	1 8 0 */	"Display_AK_Physical",
		/*	1 8 1 */	"Display_Level_Logical",
		/*	1 8 2 */	"Display_Level_Physical",
		/*	1 8 3 */	"Display_Relationships",
		/*	1 8 4 */	"Display_Relationship_Name_Logical",
		/*	1 8 5 */	"Display_Relationship_Name_Physical",
		/*	1 8 6 */	"Display_Rolenames",
		/*	1 8 7 */	"Display_Split_Relationship_Names",
		/*	1 8 8 */	"Display_Child_To_Parent_Verb_Phrase",
		/*	1 8 9 */	"Display_Parent_To_Child_Verb_Phrase",
		/*	1 9 0 */	"Display_Cardinality_Logical",
		/*	1 9 1 */	"Display_Cardinality_Physical",
		/*	1 9 2 */	"Display_Datatype_Logical",
		/*	1 9 3 */	"Display_Datatype_Physical",
		/*	1 9 4 */	"Display_Domain_Logical",
		/*	1 9 5 */	"Display_Domain_Physical",
		/*	1 9 6 */	"Display_Attribute_Null_Option",
		/*	1 9 7 */	"Display_Table_Column_Nulls",
		/*	1 9 8 */	"Display_Subtype_Discriminator_Logical",
		/*	1 9 9 */	"Display_Owner",
		/*	2 0 0 */	"User_Formatted_Name",
		/*	2 0 1 */	"User_Formatted_Physical_Name",
		/*	2 0 2 */	"Show_Background",
		/*	2 0 3 */	"Show_Callout",
		/*	2 0 4 */	"Line_Orientation",
		/*	2 0 5 */	"Display_Lines_On_Top",
		/*	2 0 6 */	"Display_Views",
		/*	2 0 7 */	"Display_View_Relationships",
		/*	2 0 8 */	"Display_View_Column_Data_Type",
		/*	2 0 9 */	"Display_View_Column_Null_Option",
		/*	2 1 0 */	"Display_View_Column_Expressions",
		/*	2 1 1 */	"Display_Ungenerated_Indexes",
		/*	2 1 2 */	"Display_Ungenerated_Relationships",
		/*	2 1 3 */	"Display_Ungenerated_Tables",
		/*	2 1 4 */	"Display_Ungenerated_Views",
		/*	2 1 5 */	"Display_Datatype_Using_Domain_Physical",
		/*	2 1 6 */	"Show_Attributes_As_Grid",
		/*	2 1 7 */	"Align_Grid_Color",
		/*	2 1 8 */	"ER_Diagram_Fill_Color1",
		/*	2 1 9 */	"ER_Diagram_Fill_Color2",
		/*	2 2 0 */	"ER_Diagram_Fill_Gradient_Slope",
		/*	2 2 1 */	"ER_Diagram_Fill_Gradient_Style",
		/*	2 2 2 */	"ER_Diagram_Fill_Moniker",
		/*	2 2 3 */	"ER_Diagram_Fill_Pattern_Style",
		/*	2 2 4 */	"ER_Diagram_Fill_Style",
		/*	2 2 5 */	"ER_Diagram_Fill_Transparency",
		/*	2 2 6 */	"Logical_Physical_View_Mode",
		/*	2 2 7 */	"ER_Model_Shape_Groups",
		/*	2 2 8 */	"ER_Model_Shape",
		/*	2 2 9 */	"ER_Model_ShapeProps",
		/*	2 3 0 */	"Shape_Groups",
		/*	2 3 1 */	"Shape",
		/*	2 3 2 */	"ShapeProps",
		/*	2 3 3 */	"Shapes_Ref_Array",
		/*	2 3 4 */	"Shapes_Ref",
		/*	2 3 5 */	"Annotation_Groups",
		/*	2 3 6 */	"Annotation",
		/*	2 3 7 */	"AnnotationProps",
		/*	2 3 8 */	"Child_Shape_Ref",
		/*	2 3 9 */	"Parent_Shape_Ref",
		/*	2 4 0 */	"Parent_Connector_Point",
		/*	2 4 1 */	"Child_Connector_Point",
		/*	2 4 2 */	"Model_Object_Ref",
		/*	2 4 3 */	"Anchor_Point",
		/*	2 4 4 */	"Anchor_Point_2",
		/*	2 4 5 */	"Relationship_Parent_To_Child_Offset",
		/*	2 4 6 */	"Relationship_Child_To_Parent_Offset",
		/*	2 4 7 */	"Relationship_Parent_To_Child_Point",
		/*	2 4 8 */	"Relationship_Child_To_Parent_Point",
		/*	2 4 9 */	"Is_Connector",
		/*	2 5 0 */	"Fixed_Size_Point",
		/*	2 5 1 */	"View_Groups",
		/*	2 5 2 */	"View",
		/*	2 5 3 */	"ViewProps",
		/*	2 5 4 */	"Data_Source_Object_Groups",
		/*	2 5 5 */	"Data_Source_Object",
		/*	2 5 6 */	"Data_Source_ObjectProps",
		/*	2 5 7 */	"Data_Source_DBMS_Type",
		/*	2 5 8 */	"Data_Source_DBMS_Version",
		/*	2 5 9 */	"Data_Source_Type",
		/*	2 6 0 */	"Data_Source_Table_Groups",
		/*	2 6 1 */	"Data_Source_Table",
		/*	2 6 2 */	"Data_Source_TableProps",
		/*	2 6 3 */	"Data_Source_Column_Groups",
		/*	2 6 4 */	"Data_Source_Column",
		/*	2 6 5 */	"Data_Source_ColumnProps",
		/*	2 6 6 */	"Data_Sources_Ref_Array",
		/*	2 6 7 */	"Data_Sources_Ref",
		/*	2 6 8 */	"Data_Source_Comment",
		/*	2 6 9 */	"Oracle_Directory_Groups",
		/*	2 7 0 */	"Oracle_Directory",
		/*	2 7 1 */	"Oracle_DirectoryProps",
		/*	2 7 2 */	"Dependent_Objects_Ref",
		/*	2 7 3 */	"Path",
		/*	2 7 4 */	"Oracle_Location_Groups",
		/*	2 7 5 */	"Oracle_Location",
		/*	2 7 6 */	"Oracle_LocationProps",
		/*	2 7 7 */	"Oracle_Directory_Ref",
		/*	2 7 8 */	"Theme_Groups",
		/*	2 7 9 */	"Theme",
		/*	2 8 0 */	"ThemeProps",
		/*	2 8 1 */	"Theme_Ref",
		/*	2 8 2 */	"Cached_View_Groups",
		/*	2 8 3 */	"Cached_View",
		/*	2 8 4 */	"Cached_ViewProps",
		/*	2 8 5 */	"Group_By_Clause",
		/*	2 8 6 */	"Having_Clause",
		/*	2 8 7 */	"Order_By_Clause",
		/*	2 8 8 */	"Where_Clause",
		/*	2 8 9 */	"User_Defined_SQL",
		/*	2 9 0 */	"Select_Type",
		/*	2 9 1 */	"View_Expression",
		/*	2 9 2 */	"Parent_Attribute_Ref",
		/*	2 9 3 */	"Parent_Relationship_Ref",
		/*	2 9 4 */	"Relationship_Groups",
		/*	2 9 5 */	"Relationship",
		/*	2 9 6 */	"RelationshipProps",
		/*	2 9 7 */	"Cardinality",
		/*	2 9 8 */	"Cardinality_Value",
		/*	2 9 9 */	"Parent_Entity_Ref",
		/*	3 0 0 */	"Null_Option_Type",
		/*	3 0 1 */	"Child_Entity_Ref",
		/*	3 0 2 */	"Relationship_Sequence",
		/*	3 0 3 */	"Alias_Name",
		/*	3 0 4 */	"Stored_Procedure_Groups",
		/*	3 0 5 */	"Stored_Procedure",
		/*	3 0 6 */	"Stored_ProcedureProps",
		/*	3 0 7 */	"Template_Code",
		/*	3 0 8 */	"Trigger_Groups",
		/*	3 0 9 */	"Trigger",
		/*	3 1 0 */	"TriggerProps",
		/*	3 1 1 */	"Trigger_Fire_Type",
		/*	3 1 2 */	"Trigger_Body",
		/*	3 1 3 */	"Stored_Procedures_Ref",
		/*	3 1 4 */	"Stored_Procedures_Ref_Array",
		/*	3 1 5 */	"Synonym_Groups",
		/*	3 1 6 */	"Synonym",
		/*	3 1 7 */	"SynonymProps",
		/*	3 1 8 */	"Remote_Object_Name",
		/*	3 1 9 */	"Subtype_Symbol_Groups",
		/*	3 2 0 */	"Subtype_Symbol",
		/*	3 2 1 */	"Subtype_SymbolProps",
		/*	3 2 2 */	"Subtype_Discriminator_Ref",
		/*	3 2 3 */	"Relationships_Ref_Array",
		/*	3 2 4 */	"Relationships_Ref",
		/*	3 2 5 */	"Z_Order_Ref_Array",
		/*	3 2 6 */	"Z_Order_Ref",
		/*	3 2 7 */	"Mid_Point_Of_Relationship_Point",
		/*	3 2 8 */	"Bend_Points_Array",
		/*	3 2 9 */	"NullValue",
		/*	3 3 0 */	"Bend_Points",
		/*	3 3 1 */	"Relationship_Ref",
		/*	3 3 2 */	"Is_User_Controlled_Path",
		/*	3 3 3 */	"Child_Connection_Position",
		/*	3 3 4 */	"Parent_Connection_Position",
		/*	3 3 5 */	"Key_Group_Ref",
		/*	3 3 6 */	"Child_To_Parent_Verb_Phrase",
		/*	3 3 7 */	"Parent_To_Child_Verb_Phrase",
		/*	3 3 8 */	"Parent_Update_Rule",
		/*	3 3 9 */	"Parent_Delete_Rule",
		/*	3 4 0 */	"Parent_Insert_Rule",
		/*	3 4 1 */	"Child_Update_Rule",
		/*	3 4 2 */	"Child_Delete_Rule",
		/*	3 4 3 */	"Child_Insert_Rule",
		/*	3 4 4 */	"Logical_Lead_Attribute_Ref",
		/*	3 4 5 */	"Physical_Lead_Attribute_Ref",
		/*	3 4 6 */	"General_Fill_Color1",
		/*	3 4 7 */	"General_Fill_Color2",
		/*	3 4 8 */	"General_Fill_Transparency",
		/*	3 4 9 */	"General_Outline_Style",
		/*	3 5 0 */	"General_Outline_Color",
		/*	3 5 1 */	"General_Outline_Width",
		/*	3 5 2 */	"General_Font_Moniker",
		/*	3 5 3 */	"General_Font_Name",
		/*	3 5 4 */	"General_Font_Size",
		/*	3 5 5 */	"General_Font_Color",
		/*	3 5 6 */	"General_Is_Font_Bold",
		/*	3 5 7 */	"General_Is_Font_Italic",
		/*	3 5 8 */	"General_Font_Strikethrough",
		/*	3 5 9 */	"General_Font_Underscore",
		/*	3 6 0 */	"General_Line_Color",
		/*	3 6 1 */	"General_Line_Width",
		/*	3 6 2 */	"Entity_Fill_Color1",
		/*	3 6 3 */	"Entity_Fill_Color2",
		/*	3 6 4 */	"Entity_Fill_Transparency",
		/*	3 6 5 */	"Entity_Outline_Style",
		/*	3 6 6 */	"Entity_Outline_Color",
		/*	3 6 7 */	"Entity_Outline_Width",
		/*	3 6 8 */	"Entity_Font_Moniker",
		/*	3 6 9 */	"Entity_Font_Name",
		/*	3 7 0 */	"Entity_Font_Size",
		/*	3 7 1 */	"Entity_Font_Color",
		/*	3 7 2 */	"Entity_Is_Font_Bold",
		/*	3 7 3 */	"Entity_Is_Font_Italic",
		/*	3 7 4 */	"Entity_Font_Strikethrough",
		/*	3 7 5 */	"Entity_Font_Underscore",
		/*	3 7 6 */	"Entity_Owned_Attribute_Font_Name",
		/*	3 7 7 */	"Entity_Owned_Attribute_Font_Size",
		/*	3 7 8 */	"Entity_Owned_Attribute_Is_Font_Bold",
		/*	3 7 9 */	"Entity_Owned_Attribute_Is_Font_Italic",
		/*	3 8 0 */	"Entity_Owned_Attribute_Font_Strikethrough",
		/*	3 8 1 */	"Entity_Owned_Attribute_Font_Underscore",
		/*	3 8 2 */	"Entity_FK_Attribute_Font_Name",
		/*	3 8 3 */	"Entity_FK_Attribute_Font_Size",
		/*	3 8 4 */	"Entity_FK_Attribute_Font_Strikethrough",
		/*	3 8 5 */	"Entity_FK_Attribute_Font_Underscore",
		/*	3 8 6 */	"Entity_FK_Attribute_Is_Font_Bold",
		/*	3 8 7 */	"Entity_FK_Attribute_Is_Font_Italic",
		/*	3 8 8 */	"Entity_Definition_Font_Name",
		/*	3 8 9 */	"Entity_Definition_Font_Size",
		/*	3 9 0 */	"Entity_Definition_Font_Strikethrough",
		/*	3 9 1 */	"Entity_Definition_Font_Underscore",
		/*	3 9 2 */	"Entity_Definition_Is_Font_Bold",
		/*	3 9 3 */	"Entity_Definition_Is_Font_Italic",
		/*	3 9 4 */	"Entity_Definition_Outline_Color",
		/*	3 9 5 */	"Entity_Definition_Outline_Width",
		/*	3 9 6 */	"Entity_Definition_Outline_Style",
		/*	3 9 7 */	"Entity_Definition_Fill_Color1",
		/*	3 9 8 */	"Entity_Definition_Fill_Color2",
		/*	3 9 9 */	"Entity_Definition_Fill_Transparency",
		/*	4 0 0 */	"Relationship_Line_Color",
		/*	4 0 1 */	"Relationship_Line_Color_Inherited_From_Parent",
		/*	4 0 2 */	"Relationship_Line_Width",
		/*	4 0 3 */	"Relationship_Font_Moniker",
		/*	4 0 4 */	"Relationship_Font_Name",
		/*	4 0 5 */	"Relationship_Font_Size",
		/*	4 0 6 */	"Relationship_Font_Color",
		/*	4 0 7 */	"Relationship_Is_Font_Bold",
		/*	4 0 8 */	"Relationship_Is_Font_Italic",
		/*	4 0 9 */	"Relationship_Font_Strikethrough",
		/*	4 1 0 */	"Relationship_Font_Underscore",
		/*	4 1 1 */	"Subtype_Symbol_Fill_Color1",
		/*	4 1 2 */	"Subtype_Symbol_Fill_Color2",
		/*	4 1 3 */	"Subtype_Symbol_Fill_Transparency",
		/*	4 1 4 */	"Subtype_Symbol_Line_Color",
		/*	4 1 5 */	"Subtype_Symbol_Line_Color_Inherited_From_Parent",
		/*	4 1 6 */	"Subtype_Symbol_Line_Width",
		/*	4 1 7 */	"Subtype_Symbol_Font_Moniker",
		/*	4 1 8 */	"Subtype_Symbol_Font_Name",
		/*	4 1 9 */	"Subtype_Symbol_Font_Size",
		/*	4 2 0 */	"Subtype_Symbol_Font_Color",
		/*	4 2 1 */	"Subtype_Symbol_Is_Font_Bold",
		/*	4 2 2 */	"Subtype_Symbol_Is_Font_Italic",
		/*	4 2 3 */	"Subtype_Symbol_Font_Strikethrough",
		/*	4 2 4 */	"Subtype_Symbol_Font_Underscore",
		/*	4 2 5 */	"View_Fill_Color1",
		/*	4 2 6 */	"View_Fill_Color2",
		/*	4 2 7 */	"View_Fill_Transparency",
		/*	4 2 8 */	"View_Outline_Style",
		/*	4 2 9 */	"View_Outline_Color",
		/*	4 3 0 */	"View_Outline_Width",
		/*	4 3 1 */	"View_Font_Moniker",
		/*	4 3 2 */	"View_Font_Name",
		/*	4 3 3 */	"View_Font_Size",
		/*	4 3 4 */	"View_Font_Color",
		/*	4 3 5 */	"View_Is_Font_Bold",
		/*	4 3 6 */	"View_Is_Font_Italic",
		/*	4 3 7 */	"View_Font_Strikethrough",
		/*	4 3 8 */	"View_Font_Underscore",
		/*	4 3 9 */	"View_Owned_Attribute_Font_Name",
		/*	4 4 0 */	"View_Owned_Attribute_Font_Size",
		/*	4 4 1 */	"View_Owned_Attribute_Font_Strikethrough",
		/*	4 4 2 */	"View_Owned_Attribute_Font_Underscore",
		/*	4 4 3 */	"View_Owned_Attribute_Is_Font_Bold",
		/*	4 4 4 */	"View_Owned_Attribute_Is_Font_Italic",
		/*	4 4 5 */	"View_Definition_Font_Name",
		/*	4 4 6 */	"View_Definition_Font_Size",
		/*	4 4 7 */	"View_Definition_Font_Strikethrough",
		/*	4 4 8 */	"View_Definition_Font_Underscore",
		/*	4 4 9 */	"View_Definition_Is_Font_Bold",
		/*	4 5 0 */	"View_Definition_Is_Font_Italic",
		/*	4 5 1 */	"View_Definition_Outline_Width",
		/*	4 5 2 */	"View_Definition_Outline_Color",
		/*	4 5 3 */	"View_Definition_Outline_Style",
		/*	4 5 4 */	"View_Definition_Fill_Color1",
		/*	4 5 5 */	"View_Definition_Fill_Color2",
		/*	4 5 6 */	"View_Definition_Fill_Transparency",
		/*	4 5 7 */	"Cached_View_Fill_Color1",
		/*	4 5 8 */	"Cached_View_Fill_Color2",
		/*	4 5 9 */	"Cached_View_Fill_Transparency",
		/*	4 6 0 */	"Cached_View_Outline_Style",
		/*	4 6 1 */	"Cached_View_Outline_Color",
		/*	4 6 2 */	"Cached_View_Outline_Width",
		/*	4 6 3 */	"Cached_View_Font_Moniker",
		/*	4 6 4 */	"Cached_View_Font_Name",
		/*	4 6 5 */	"Cached_View_Font_Size",
		/*	4 6 6 */	"Cached_View_Font_Color",
		/*	4 6 7 */	"Cached_View_Is_Font_Bold",
		/*	4 6 8 */	"Cached_View_Is_Font_Italic",
		/*	4 6 9 */	"Cached_View_Font_Strikethrough",
		/*	4 7 0 */	"Cached_View_Font_Underscore",
		/*	4 7 1 */	"Cached_View_Definition_Outline_Width",
		/*	4 7 2 */	"Cached_View_Definition_Outline_Color",
		/*	4 7 3 */	"Cached_View_Definition_Outline_Style",
		/*	4 7 4 */	"Cached_View_Definition_Fill_Color1",
		/*	4 7 5 */	"Cached_View_Definition_Fill_Color2",
		/*	4 7 6 */	"Cached_View_Definition_Fill_Transparency",
		/*	4 7 7 */	"Annotation_Fill_Color1",
		/*	4 7 8 */	"Annotation_Fill_Color2",
		/*	4 7 9 */	"Annotation_Fill_Transparency",
		/*	4 8 0 */	"Annotation_Outline_Style",
		/*	4 8 1 */	"Annotation_Outline_Color",
		/*	4 8 2 */	"Annotation_Outline_Width",
		/*	4 8 3 */	"Annotation_Line_Color",
		/*	4 8 4 */	"Annotation_Line_Width",
		/*	4 8 5 */	"Annotation_Font_Moniker",
		/*	4 8 6 */	"Annotation_Font_Name",
		/*	4 8 7 */	"Annotation_Font_Size",
		/*	4 8 8 */	"Annotation_Font_Color",
		/*	4 8 9 */	"Annotation_Is_Font_Bold",
		/*	4 9 0 */	"Annotation_Is_Font_Italic",
		/*	4 9 1 */	"Annotation_Font_Strikethrough",
		/*	4 9 2 */	"Annotation_Font_Underscore",
		/*	4 9 3 */	"Annotation_Text_Horizontal_Alignment",
		/*	4 9 4 */	"Annotation_Text_Vertical_Alignment",
		/*	4 9 5 */	"UDP_Instance_Groups",
		/*	4 9 6 */	"UDP_Instance",
		/*	4 9 7 */	"Compress_Values_Array",
		/*	4 9 8 */	"Compress_Values",
		/*	4 9 9 */	"Is_Column_Compressed",
		/*	5 0 0 */	"Character_Case_Type",
		/*	5 0 1 */	"Store_In_Uppercase",
		/*	5 0 2 */	"Display_Format_Ref",
		/*	5 0 3 */	"Display_Format_Groups",
		/*	5 0 4 */	"Display_Format",
		/*	5 0 5 */	"Display_FormatProps",
		/*	5 0 6 */	"Hide_In_Logical",
		/*	5 0 7 */	"Hide_In_Physical",
		/*	5 0 8 */	"Many_To_Many_Transform_Groups",
		/*	5 0 9 */	"Many_To_Many_Transform",
		/*	5 1 0 */	"Many_To_Many_TransformProps",
		/*	5 1 1 */	"Many_To_Many_Association_Table_Ref",
		/*	5 1 2 */	"Relationship_1_Ref",
		/*	5 1 3 */	"Relationship_2_Ref",
		/*	5 1 4 */	"Scratch_Many_To_Many_Relationship_Ref",
		/*	5 1 5 */	"Many_To_Many_Relationship_Ref",
		/*	5 1 6 */	"Target_Of_Transforms_Ref_Array",
		/*	5 1 7 */	"Target_Of_Transforms_Ref",
		/*	5 1 8 */	"Source_Of_Transforms_Ref_Array",
		/*	5 1 9 */	"Source_Of_Transforms_Ref",
		/*	5 2 0 */	"Source_View_Objects_Ref_Array",
		/*	5 2 1 */	"Source_View_Objects_Ref",
		/*	5 2 2 */	"Target_View_Objects_Ref_Array",
		/*	5 2 3 */	"Target_View_Objects_Ref",
		/*	5 2 4 */	"Oracle_Is_Public_Synonym",
		/*	5 2 5 */	"Oracle_Tablespace_Groups",
		/*	5 2 6 */	"Oracle_Tablespace",
		/*	5 2 7 */	"Oracle_TablespaceProps",
		/*	5 2 8 */	"Oracle_Regular_Storage_Ref",
		/*	5 2 9 */	"Oracle_Physical_Storage_Groups",
		/*	5 3 0 */	"Oracle_Physical_Storage",
		/*	5 3 1 */	"Oracle_Physical_StorageProps",
		/*	5 3 2 */	"Oracle_Tablespace_Ref",
		/*	5 3 3 */	"Oracle_Tablespace_Usage_Type",
		/*	5 3 4 */	"Discriminator_Attributes_Ref_Array",
		/*	5 3 5 */	"Discriminator_Attributes_Ref",
		/*	5 3 6 */	"Sequence_Groups",
		/*	5 3 7 */	"Sequence",
		/*	5 3 8 */	"SequenceProps",
		/*	5 3 9 */	"Is_Min",
		/*	5 4 0 */	"Is_Max",
		/*	5 4 1 */	"Min_Value",
		/*	5 4 2 */	"Max_Value",
		/*	5 4 3 */	"Cache_Identity_Column_Values",
		/*	5 4 4 */	"Cache_Capacity",
		/*	5 4 5 */	"Is_Cache_On",
		/*	5 4 6 */	"Increment_By",
		/*	5 4 7 */	"Starting_Value",
		/*	5 4 8 */	"Is_Cycle_On",
		/*	5 4 9 */	"Model_Source_Groups",
		/*	5 5 0 */	"Model_Source",
		/*	5 5 1 */	"Model_SourceProps",
		/*	5 5 2 */	"Source_Name",
		/*	5 5 3 */	"Object_Map_Source_Long_Ids_Array",
		/*	5 5 4 */	"Object_Map_Target_Long_Ids_Array",
		/*	5 5 5 */	"Object_Map_Source_Long_Ids",
		/*	5 5 6 */	"Object_Map_Target_Long_Ids",
		/*	5 5 7 */	"SQLServer_Database_Groups",
		/*	5 5 8 */	"SQLServer_Database",
		/*	5 5 9 */	"SQLServer_DatabaseProps",
		/*	5 6 0 */	"SQLServer_Filegroup_Groups",
		/*	5 6 1 */	"SQLServer_Filegroup",
		/*	5 6 2 */	"SQLServer_FilegroupProps",
		/*	5 6 3 */	"SQLServer_Filegroup_Ref",
		/*	5 6 4 */	"Is_Identity_Column",
		/*	5 6 5 */	"Starting_Value",
		/*	5 6 6 */	"Increment_By",
		/*	5 6 7 */	"Is_Cycle_On",
		/*	5 6 8 */	"Min_Value",
		/*	5 6 9 */	"Max_Value",
		/*	5 7 0 */	"EM2:Model_Proxy_Object",
		/*	5 7 1 */	"Model_Proxy_ObjectProps",
		/*	5 7 2 */	"Proxied_Object_Id",
		/*	5 7 3 */	"Name",
		/*	5 7 4 */	"Long_Id",
		/*	5 7 5 */	"Schema_Groups",
		/*	5 7 6 */	"Schema_Groups",
		/*	5 7 7 */	"Schema",
		/*	5 7 8 */	"SchemaProps",
		/*	5 7 9 */	"Schema_Ref",
		/*	5 8 0 */	"Teradata_Database_Groups",
		/*	5 8 1 */	"Teradata_Database_Groups",
		/*	5 8 2 */	"Teradata_Database",
		/*	5 8 3 */	"Teradata_DatabaseProps",
		/*	5 8 4 */	"Teradata_Database_Ref",
		/*	5 8 5 */	"Teradata_Character_Set_Type",
		/*	5 8 6 */	"Teradata_Partitioning_Expression",
		/*	5 8 7 */	"Teradata_Row_Control",
		/*	5 8 8 */	"Is_Primary_Index",
		/*	5 8 9 */	"Collation_Name",
	};
}
