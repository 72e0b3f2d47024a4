/*
 * Turns a positional array of 600 strings into an object with one public String field per
 * position, and names each position through the static table MDD_9, whose 600 entries line up one
 * for one with the fields. The constructor is the only method: it walks saData with one running
 * index, so the field it fills k-th receives saData[k], and MDD_9[k] is that field's XML name.
 * Field and entry are tied by position alone, because many entry names differ from their field
 * names and several names occur more than once in MDD_9. The field declarations, the constructor
 * statements and MDD_9 therefore have to be edited together, in the same order, or every later
 * slot shifts.
 */
package MITI.bridges.ca.erwin9xml.Common;

/**
 * Holds one set of erwin 9 XML values, one field per entry of MDD_9.
 */
public class Erwin9Xml {

	/**
	 * Slot 0 is read from saData[0] and named by MDD_9[0], "ERwin". The declarations run in the
	 * same order as the constructor's reads, so counting down from here gives a field's slot:
	 * e_UDP_Attribute_Groups, four declarations below, is slot 4. Java itself does not depend on
	 * this order. It only lets a reader find a slot by counting, and every slot number in the
	 * comments below comes from that count.
	 */
	public String e_ERwin;
	/**
	 * Slots 1 and 2 pair with "FileVersion" and "Format". The fields insert an ERwin_ part that
	 * the entries lack. This is one of many cases where a field name cannot be built from its
	 * entry by a fixed string rule, so code that maps names to fields has to go through the shared
	 * index.
	 */
	public String a_ERwin_FileVersion;
	public String a_ERwin_Format;
	/**
	 * These are slots 3 to 19. Only slot 3's entry, "UDP:UDP_Definition_Groups", has a prefix.
	 * Slots 4 to 19 have bare names such as "Attribute_Groups", "Entity_Groups" and "View_Groups",
	 * and those three come back at slots 99, 83 and 253 for EMX fields. A front-to-back search of
	 * MDD_9 by one of these names stops at the slot in this run, not at the later one.
	 */
	public String e_UDP_UDP_Definition_Groups;
	public String e_UDP_Attribute_Groups;
	public String e_UDP_Entity_Groups;
	public String e_UDP_Default_Groups;
	public String e_UDP_Domain_Groups;
	public String e_UDP_Key_Group_Groups;
	public String e_UDP_Model_Groups;
	public String e_UDP_Relationship_Groups;
	public String e_UDP_Subject_Area_Groups;
	public String e_UDP_Validation_Rule_Groups;
	public String e_UDP_Cached_View_Groups;
	public String e_UDP_Stored_Procedure_Groups;
	public String e_UDP_View_Groups;
	public String e_UDP_Synonym_Groups;
	public String e_UDP_Sequence_Groups;
	public String e_UDP_Trigger_Groups;
	public String e_UDP_Oracle_Directory_Groups;
	/**
	 * Slots 20 to 35 are read in the constructor's UDP_Definition block. From slot 26 on, the
	 * entries start with "tag_" and the fields do not. For example, e_UDP_Is_PreFetch (26) pairs
	 * with "tag_Is_Prefetch" and e_UDP_IsScalar (35) with "tag_Is_Scalar", while e_UDP_Data_type
	 * at 25 pairs with the untagged "Data_Type". Case and underscores also differ, as IsScalar
	 * against Is_Scalar shows.
	 */
	public String e_UDP_Property_Type;
	public String e_UDP_Property_TypeProps;
	/**
	 * Slots 22 to 24 pair with "Definition", "Name" and "Long_Id". "Name" and "Long_Id" appear
	 * again at 41 and 42 for the EMX fields and at 577 and 578 for the EM2 fields, and
	 * "Definition" appears again at 52. Each of these entries therefore names two or three
	 * different fields.
	 */
	public String e_UDP_Definition;
	public String e_UDP_Name;
	public String e_UDP_Long_Id;
	public String e_UDP_Data_type;
	public String e_UDP_Is_PreFetch;
	public String e_UDP_Is_Locally_Defined;
	public String e_UDP_IsLogical;
	public String e_UDP_IsPhysical;
	public String e_UDP_Udp_Datatype;
	public String e_UDP_Udp_Default_Value;
	public String e_UDP_Udp_Owner_Type;
	public String e_UDP_UdpValuesList;
	public String e_UDP_Order;
	public String e_UDP_IsScalar;
	/**
	 * Slot 36, named "EMX:Model", opens the 564-slot run that the constructor marks as normal
	 * entities and that lasts to slot 599; 20 + 16 + 564 gives the 600 slots in all. Only this
	 * entry and the entries at slots 3 and 574 carry a colon prefix in MDD_9.
	 */
	public String e_EMX_Model;
	public String e_EMX_Model_Type;
	public String e_EMX_Target_Server;
	public String e_EMX_Target_Server_Version;
	public String e_EMX_Target_Server_Minor_Version;
	public String e_EMX_Name;
	public String e_EMX_Long_Id;
	public String e_EMX_Type;
	public String e_EMX_Author;
	/**
	 * Slot 45 pairs with "DBMS_Major_Version", not with a name spelled like the field. Slot 49,
	 * e_EMX_Dimensional, pairs with "Is_Dimensional". Removing the e_EMX_ prefix from a field
	 * therefore does not always give a name that is in MDD_9.
	 */
	public String e_EMX_DBMS_Version;
	public String e_EMX_DBMS_Minor_Version;
	public String e_EMX_Target_Server_And_Version_Array;
	public String e_EMX_Target_Server_And_Version;
	public String e_EMX_Dimensional;
	/**
	 * Slots 50 to 54 hold two notation types, "Definition" (slot 22's name again) and the
	 * Note_List pair. This pair puts the _Array entry first, at 53, with the element at 54. Other
	 * pairs, such as User_Attached_Objects at 160 and 161, put the element first, so each pair's
	 * order has to be kept as the table gives it.
	 */
	public String e_EMX_Logical_Notation_Type;
	public String e_EMX_Physical_Notation_Type;
	public String e_EMX_Definition;
	public String e_EMX_Note_List_Array;
	public String e_EMX_Note_List;
	/**
	 * Slots 55 to 63 close the model block. They hold the Extended_Notes trio (55 to 57),
	 * HandleNonPrintableChar, Comment and Text (58 to 60), ModelEnvProps and ModelProps (61, 62),
	 * and "Attribute" at 63, the last slot before the a_ fields start.
	 */
	public String e_EMX_Extended_Notes_Groups;
	public String e_EMX_Extended_Notes;
	public String e_EMX_Extended_NotesProps;
	public String e_EMX_HandleNonPrintableChar;
	public String e_EMX_Comment;
	public String e_EMX_Text;
	public String e_EMX_ModelEnvProps;
	public String e_EMX_ModelProps;
	public String e_EMX_Attribute;
	/**
	 * Slots 64 to 68 pair with "id", "name", "Tool", "ReadOnly" and "Derived". These five and four
	 * more fields carry the a_ prefix. The other four are at slots 1 and 2 ("FileVersion",
	 * "Format"), 98 ("index") and 332 ("NullValue"). Every other field starts with e_.
	 */
	public String a_id;
	public String a_name;
	public String a_Tool;
	public String a_ReadOnly;
	public String a_Derived;
	public String e_EMX_AttributeProps;
	public String e_EMX_Prohibit_Default_Constraint_Inheritance;
	public String e_EMX_Prohibit_Check_Constraint_Inheritance;
	public String e_EMX_Physical_Name;
	public String e_EMX_Constraint_Name;
	/**
	 * Slots 74 to 77 show field and entry names parting ways. e_EMX_Physical_Only and
	 * e_EMX_Logical_Only pair with "Is_Physical_Only" and "Is_Logical_Only", e_EMX_Null_Option
	 * pairs with "Null_Option_Type", and e_EMX_Attribute_Required pairs with "Is_Required".
	 */
	public String e_EMX_Physical_Only;
	public String e_EMX_Logical_Only;
	public String e_EMX_Null_Option;
	public String e_EMX_Attribute_Required;
	public String e_EMX_System_Name;
	public String e_EMX_Label;
	public String e_EMX_Header;
	public String e_EMX_Display_Format_String;
	public String e_EMX_Display_Informat_Name;
	/**
	 * Slot 83 pairs with "Entity_Groups", the name already given to slot 5 (e_UDP_Entity_Groups).
	 * Each field still gets its own saData position; only the name table cannot tell the two
	 * apart.
	 */
	public String e_EMX_Entity_Groups;
	public String e_EMX_Entity;
	public String e_EMX_EntityProps;
	public String e_EMX_UDP_Initial_Row_Count;
	public String e_EMX_UDP_Max_Rows;
	public String e_EMX_UDP_Growth_By_Month;
	/**
	 * Slot 89, e_EMX_DB_Owner, pairs with "Schema_Name" rather than an owner entry. The same
	 * "Schema_Name" also names slot 265, e_EMX_Data_Source_Table_Schema_Name. A Map from entry
	 * name to field built from MDD_9 can therefore hold only one of the two under that key.
	 */
	public String e_EMX_DB_Owner;
	public String e_EMX_Dimensional_Notation_Role_Type;
	public String e_EMX_Dimensional_Notation_Update_Type;
	/**
	 * Slots 92 to 97 are three array/element pairs whose entries say Ref where the fields say
	 * List. They are "Attributes_Order_Ref_Array" and "Attributes_Order_Ref", then the
	 * Physical_Columns and Columns versions. In each pair the _Array slot comes first, at the even
	 * index 92, 94 or 96.
	 */
	public String e_EMX_Attribute_Order_List_Array;
	public String e_EMX_Attribute_Order_List;
	public String e_EMX_Physical_Order_List_Array;
	public String e_EMX_Physical_Order_List;
	public String e_EMX_Column_Order_List_Array;
	public String e_EMX_Column_Order_List;
	/**
	 * Slot 98 pairs with "index", and slot 99 with "Attribute_Groups", a repeat of slot 4's name.
	 * This field is unrelated to the constructor's local counter, which is also called index; the
	 * field is simply filled from saData[98] like its neighbours.
	 */
	public String a_index;
	public String e_EMX_Attribute_Groups;
	/**
	 * Slots 100 to 121 hold key groups and their members. "Key_Group_Groups" at 100 repeats slot
	 * 8's name, and slot 107, e_EMX_Index_Clustered, pairs with "Is_Clustered". The member order
	 * lists at 108 to 111 use entries such as "Key_Group_Members_Order_Ref_Array", with Members
	 * and Ref where the fields have Member and List.
	 */
	public String e_EMX_Key_Group_Groups;
	public String e_EMX_Key_Group;
	public String e_EMX_Key_GroupProps;
	public String e_EMX_Key_Group_Type;
	public String e_EMX_UDB_Percent_Free;
	public String e_EMX_Do_Not_Generate;
	public String e_EMX_Is_Unique;
	public String e_EMX_Index_Clustered;
	public String e_EMX_Key_Group_Member_Order_List_Array;
	public String e_EMX_Key_Group_Member_Order_List;
	public String e_EMX_Index_Member_Order_List_Array;
	public String e_EMX_Index_Member_Order_List;
	public String e_EMX_Key_Group_Member_Groups;
	public String e_EMX_Key_Group_Member;
	public String e_EMX_Key_Group_MemberProps;
	public String e_EMX_Attribute_Ref;
	public String e_EMX_Key_Group_Sort_Order;
	public String e_EMX_DB2_Index_Member_Sort_Order;
	/**
	 * Slot 118, e_EMX_Key_Group_Position, pairs with "Key_Group_Member_Order". Slot 121,
	 * e_EMX_Non_Tx_Proxy_Object_Id, pairs with "Proxy_Short_Id". Neither entry can be derived from
	 * its field name, which is why slots, not names, are the key.
	 */
	public String e_EMX_Key_Group_Position;
	public String e_EMX_Index_Member_Order;
	public String e_EMX_Parent_Key_Group_Member_Ref;
	public String e_EMX_Non_Tx_Proxy_Object_Id;
	/**
	 * Slots 122 to 135 cover domains and defaults. Slot 126, e_EMX_Datatype, pairs with
	 * "Physical_Data_Type" and slot 127 with "Logical_Data_Type". Slot 129, e_EMX_Generate_As_Udd,
	 * pairs with "Generate_As_User_Defined_Type". "Domain_Groups" (122) and "Default_Groups" (130)
	 * repeat the names of slots 7 and 6.
	 */
	public String e_EMX_Domain_Groups;
	public String e_EMX_Domain;
	public String e_EMX_DomainProps;
	public String e_EMX_Built_in_Id;
	public String e_EMX_Datatype;
	public String e_EMX_Logical_Datatype;
	public String e_EMX_Parent_Domain;
	public String e_EMX_Generate_As_Udd;
	public String e_EMX_Default_Groups;
	public String e_EMX_Default;
	public String e_EMX_DefaultProps;
	public String e_EMX_Server_Value;
	public String e_EMX_Generate_Using_Bind;
	public String e_EMX_Is_Not_Server_side;
	/**
	 * Slots 136 to 156 cover validation rules, valid values and constraint usages, with
	 * "Validation_Rule_Groups" repeating slot 12's name. Slot 141, e_EMX_Validation_Rule_Not,
	 * pairs with "Invert_Expression" and 142 with "Quote_Value". Slot 146 (e_EMX_Display) pairs
	 * with "Value_Display_Name", 147 (e_EMX_Order) with "Object_Order", and 151
	 * (e_EMX_Default_Property) with "Default_Ref".
	 */
	public String e_EMX_Validation_Rule_Groups;
	public String e_EMX_Validation_Rule;
	public String e_EMX_Validation_RuleProps;
	public String e_EMX_Validation_Rule_Min_Value;
	public String e_EMX_Validation_Rule_Max_Value;
	public String e_EMX_Validation_Rule_Not;
	public String e_EMX_Quote;
	public String e_EMX_Valid_Value_Groups;
	public String e_EMX_Valid_Value;
	public String e_EMX_Valid_ValueProps;
	public String e_EMX_Display;
	public String e_EMX_Order;
	public String e_EMX_Default_Constraint_Usage_Groups;
	public String e_EMX_Default_Constraint_Usage;
	public String e_EMX_Default_Constraint_UsageProps;
	public String e_EMX_Default_Property;
	public String e_EMX_Check_Constraint_Usage_Groups;
	public String e_EMX_Check_Constraint_Usage;
	public String e_EMX_Check_Constraint_UsageProps;
	public String e_EMX_Validation_Rule_Ref;
	public String e_EMX_Parent_Check_Constraint_Usage_Ref;
	/**
	 * Slots 157 to 167 hold subject areas and the ER diagram holders, with "Subject_Area_Groups"
	 * repeating slot 11's name. The attached-object entries at 160 to 164 add _Ref where the
	 * fields do not. For example, e_EMX_Referenced_Relationships_Array at 164 pairs with
	 * "Referenced_Relationships_Ref_Array".
	 */
	public String e_EMX_Subject_Area_Groups;
	public String e_EMX_Subject_Area;
	public String e_EMX_Subject_AreaProps;
	public String e_EMX_User_Attached_Objects;
	public String e_EMX_User_Attached_Objects_Array;
	public String e_EMX_Auto_Attached_Objects;
	public String e_EMX_Auto_Attached_Objects_Array;
	public String e_EMX_Referenced_Relationships_Array;
	public String e_EMX_ER_Diagram_Groups;
	public String e_EMX_ER_Diagram;
	public String e_EMX_ER_DiagramProps;
	/**
	 * Slots 168 to 201 hold 34 diagram display settings, from "Alignment_Grid_Spacing" to
	 * "Display_Owner". Here every entry equals the field name minus e_EMX_, so a missed or extra
	 * name shows up when the two lists are compared side by side.
	 */
	public String e_EMX_Alignment_Grid_Spacing;
	public String e_EMX_Max_View_Expression_Display_Length;
	public String e_EMX_Max_Definition_Display_Length;
	public String e_EMX_Show_Migrated_Attributes;
	public String e_EMX_Display_DW_Icons;
	public String e_EMX_Display_Shadow;
	public String e_EMX_Shadow_Width;
	public String e_EMX_Shadow_Height;
	public String e_EMX_Selection_Grips_Color;
	public String e_EMX_Display_FK_Designator_Logical;
	public String e_EMX_Display_FK_Designator_Physical;
	public String e_EMX_Display_PK_Designator_Logical;
	public String e_EMX_Display_PK_Designator_Physical;
	public String e_EMX_Display_AK_Logical;
	public String e_EMX_Display_AK_Physical;
	public String e_EMX_Display_Level_Logical;
	public String e_EMX_Display_Level_Physical;
	public String e_EMX_Display_Relationships;
	public String e_EMX_Display_Relationship_Name_Logical;
	public String e_EMX_Display_Relationship_Name_Physical;
	public String e_EMX_Display_Rolenames;
	public String e_EMX_Display_Split_Relationship_Names;
	public String e_EMX_Display_Child_To_Parent_Verb_Phrase;
	public String e_EMX_Display_Parent_To_Child_Verb_Phrase;
	public String e_EMX_Display_Cardinality_Logical;
	public String e_EMX_Display_Cardinality_Physical;
	public String e_EMX_Display_Datatype_Logical;
	public String e_EMX_Display_Datatype_Physical;
	public String e_EMX_Display_Domain_Logical;
	public String e_EMX_Display_Domain_Physical;
	public String e_EMX_Display_Attribute_Null_Option;
	public String e_EMX_Display_Table_Column_Nulls;
	public String e_EMX_Display_Subtype_Discriminator_Logical;
	public String e_EMX_Display_Owner;
	/**
	 * Slots 202 to 239 finish the diagram settings. They add the ER_Diagram fill group (220 to
	 * 227), Logical_Physical_View_Mode (228), and the ER model shape, shape and annotation holders
	 * (229 to 239). Entry names again equal the field names minus e_EMX_.
	 */
	public String e_EMX_User_Formatted_Name;
	public String e_EMX_User_Formatted_Physical_Name;
	public String e_EMX_Show_Background;
	public String e_EMX_Show_Callout;
	public String e_EMX_Line_Orientation;
	public String e_EMX_Display_Lines_On_Top;
	public String e_EMX_Display_Views;
	public String e_EMX_Display_View_Relationships;
	public String e_EMX_Display_View_Column_Data_Type;
	public String e_EMX_Display_View_Column_Null_Option;
	public String e_EMX_Display_View_Column_Expressions;
	public String e_EMX_Display_Ungenerated_Indexes;
	public String e_EMX_Display_Ungenerated_Relationships;
	public String e_EMX_Display_Ungenerated_Tables;
	public String e_EMX_Display_Ungenerated_Views;
	public String e_EMX_Display_Datatype_Using_Domain_Physical;
	public String e_EMX_Show_Attributes_As_Grid;
	public String e_EMX_Align_Grid_Color;
	public String e_EMX_ER_Diagram_Fill_Color1;
	public String e_EMX_ER_Diagram_Fill_Color2;
	public String e_EMX_ER_Diagram_Fill_Gradient_Slope;
	public String e_EMX_ER_Diagram_Fill_Gradient_Style;
	public String e_EMX_ER_Diagram_Fill_Moniker;
	public String e_EMX_ER_Diagram_Fill_Pattern_Style;
	public String e_EMX_ER_Diagram_Fill_Style;
	public String e_EMX_ER_Diagram_Fill_Transparency;
	public String e_EMX_Logical_Physical_View_Mode;
	public String e_EMX_ER_Model_Shape_Groups;
	public String e_EMX_ER_Model_Shape;
	public String e_EMX_ER_Model_ShapeProps;
	public String e_EMX_Shape_Groups;
	public String e_EMX_Shape;
	public String e_EMX_ShapeProps;
	public String e_EMX_Shapes_Ref_Array;
	public String e_EMX_Shapes_Ref;
	public String e_EMX_Annotation_Groups;
	public String e_EMX_Annotation;
	public String e_EMX_AnnotationProps;
	/**
	 * Slots 240 to 284 hold shape connection points, views, data sources, Oracle directories and
	 * locations, and themes. "View_Groups" (253) and "Oracle_Directory_Groups" (272) repeat the
	 * names of slots 15 and 19.
	 */
	public String e_EMX_Child_Shape_Ref;
	public String e_EMX_Parent_Shape_Ref;
	public String e_EMX_Parent_Connector_Point;
	public String e_EMX_Child_Connector_Point;
	public String e_EMX_Model_Object_Ref;
	public String e_EMX_Anchor_Point;
	public String e_EMX_Anchor_Point_2;
	public String e_EMX_Relationship_Parent_To_Child_Offset;
	public String e_EMX_Relationship_Child_To_Parent_Offset;
	public String e_EMX_Relationship_Parent_To_Child_Point;
	public String e_EMX_Relationship_Child_To_Parent_Point;
	public String e_EMX_Is_Connector;
	public String e_EMX_Fixed_Size_Point;
	public String e_EMX_View_Groups;
	public String e_EMX_View;
	public String e_EMX_ViewProps;
	public String e_EMX_Data_Source_Object_Groups;
	public String e_EMX_Data_Source_Object;
	public String e_EMX_Data_Source_ObjectProps;
	public String e_EMX_Data_Source_DBMS_Type;
	public String e_EMX_Data_Source_DBMS_Version;
	public String e_EMX_Data_Source_Type;
	public String e_EMX_Data_Source_Table_Groups;
	public String e_EMX_Data_Source_Table;
	public String e_EMX_Data_Source_TableProps;
	public String e_EMX_Data_Source_Table_Schema_Name;
	public String e_EMX_Data_Source_Column_Groups;
	public String e_EMX_Data_Source_Column;
	public String e_EMX_Data_Source_ColumnProps;
	public String e_EMX_Data_Sources_Ref_Array;
	public String e_EMX_Data_Sources_Ref;
	/**
	 * Slot 271 closes the data source run that began at 256 and pairs with "Data_Source_Comment".
	 * Slot 59, e_EMX_Comment, pairs with plain "Comment", so the two comment fields never share an
	 * entry.
	 */
	public String e_EMX_Data_Source_Comment;
	public String e_EMX_Oracle_Directory_Groups;
	public String e_EMX_Oracle_Directory;
	public String e_EMX_Oracle_DirectoryProps;
	public String e_EMX_Dependent_Objects_Ref;
	public String e_EMX_Path;
	public String e_EMX_Oracle_Location_Groups;
	public String e_EMX_Oracle_Location;
	public String e_EMX_Oracle_LocationProps;
	public String e_EMX_Oracle_Directory_Ref;
	public String e_EMX_Theme_Groups;
	public String e_EMX_Theme;
	public String e_EMX_ThemeProps;
	public String e_EMX_Theme_Ref;
	/**
	 * Slots 285 to 338 hold cached views, view clauses, relationships, stored procedures,
	 * triggers, synonyms, subtype symbols and relationship paths. "Cached_View_Groups" repeats
	 * slot 13's name. The clause fields at 288 to 292 pair with "Group_By_Clause",
	 * "Having_Clause", "Order_By_Clause", "Where_Clause" and "User_Defined_SQL".
	 */
	public String e_EMX_Cached_View_Groups;
	public String e_EMX_Cached_View;
	public String e_EMX_Cached_ViewProps;
	public String e_EMX_View_Group_By;
	public String e_EMX_View_Having;
	public String e_EMX_View_Order_By;
	public String e_EMX_View_Where;
	public String e_EMX_View_SQL;
	public String e_EMX_Select_Type;
	public String e_EMX_View_Expression;
	public String e_EMX_Parent_Attribute_Ref;
	public String e_EMX_Parent_Relationship_Ref;
	public String e_EMX_Relationship_Groups;
	public String e_EMX_Relationship;
	public String e_EMX_RelationshipProps;
	public String e_EMX_Cardinality;
	public String e_EMX_Cardinality_Value;
	public String e_EMX_Parent_Entity_Ref;
	/**
	 * Slot 303 pairs with "Null_Option_Type", the entry that also names slot 76
	 * (e_EMX_Null_Option), even though this field is called e_EMX_Relationship_No_Nulls.
	 */
	public String e_EMX_Relationship_No_Nulls;
	public String e_EMX_Child_Entity_Ref;
	public String e_EMX_Relationship_Sequence;
	public String e_EMX_Alias_Name;
	/**
	 * Slots 307, 311 and 318 pair with "Stored_Procedure_Groups", "Trigger_Groups" and
	 * "Synonym_Groups", repeating the names of slots 14, 18 and 16. Slot 314, e_EMX_Trigger_Fire,
	 * pairs with "Trigger_Fire_Type".
	 */
	public String e_EMX_Stored_Procedure_Groups;
	public String e_EMX_Stored_Procedure;
	public String e_EMX_Stored_ProcedureProps;
	public String e_EMX_Template_Code;
	public String e_EMX_Trigger_Groups;
	public String e_EMX_Trigger;
	public String e_EMX_TriggerProps;
	public String e_EMX_Trigger_Fire;
	public String e_EMX_Trigger_Body;
	/**
	 * Slots 316 and 317 put the element first ("Stored_Procedures_Ref", then
	 * "Stored_Procedures_Ref_Array"). Slots 326 and 327 put "Relationships_Ref_Array" before
	 * "Relationships_Ref". The fields follow the table in both cases. Slot 325,
	 * e_EMX_Subtype_Discriminator, pairs with "Subtype_Discriminator_Ref".
	 */
	public String e_EMX_Stored_Procedures;
	public String e_EMX_Stored_Procedures_Array;
	public String e_EMX_Synonym_Groups;
	public String e_EMX_Synonym;
	public String e_EMX_SynonymProps;
	public String e_EMX_Remote_Object_Name;
	public String e_EMX_Subtype_Symbol_Groups;
	public String e_EMX_Subtype_Symbol;
	public String e_EMX_Subtype_SymbolProps;
	public String e_EMX_Subtype_Discriminator;
	public String e_EMX_Relationships_Ref_Array;
	public String e_EMX_Relationships_Ref;
	/**
	 * Slots 328 to 330 pair with "Z_Order_Ref_Array", "Z_Order_Ref" and
	 * "Mid_Point_Of_Relationship_Point". Slot 332, a_NullValue, sits between
	 * e_EMX_Bend_Points_Array (331) and e_EMX_Bend_Points (333). Any change to the bend point
	 * fields has to keep it in the middle.
	 */
	public String e_EMX_Z_Order_List_Array;
	public String e_EMX_Z_Order_List;
	public String e_EMX_Mid_Point_Of_Relationship;
	public String e_EMX_Bend_Points_Array;
	public String a_NullValue;
	public String e_EMX_Bend_Points;
	public String e_EMX_Relationship_Ref;
	/**
	 * Slots 335 to 337 pair with "Is_User_Controlled_Path", "Child_Connection_Position" and
	 * "Parent_Connection_Position"; the fields say Side where the entries say Connection. Slot
	 * 338, e_EMX_Key_Group_Ref, ends the 54-slot run that began at 285.
	 */
	public String e_EMX_User_Controlled_Path;
	public String e_EMX_Child_Side_Position;
	public String e_EMX_Parent_Side_Position;
	public String e_EMX_Key_Group_Ref;
	/**
	 * Slots 339 to 497, 159 in all, hold verb phrases, the six parent and child rules, the two
	 * lead attribute references, and then the display style groups. The rule fields at 341 to 346
	 * drop Relationship_ in their entries. For example, e_EMX_Relationship_Parent_Update_Rule
	 * pairs with "Parent_Update_Rule".
	 */
	public String e_EMX_Child_To_Parent_Verb_Phrase;
	public String e_EMX_Parent_To_Child_Verb_Phrase;
	public String e_EMX_Relationship_Parent_Update_Rule;
	public String e_EMX_Relationship_Parent_Delete_Rule;
	public String e_EMX_Relationship_Parent_Insert_Rule;
	public String e_EMX_Relationship_Child_Update_Rule;
	public String e_EMX_Relationship_Child_Delete_Rule;
	public String e_EMX_Relationship_Child_Insert_Rule;
	public String e_EMX_Logical_Lead_Attribute_Ref;
	public String e_EMX_Physical_Lead_Attribute_Ref;
	/**
	 * Slots 349 to 364 form the General style group, 16 values in this order: fill (two colors,
	 * transparency), outline (style, color, width), font (moniker, name, size, color, bold,
	 * italic, strikethrough, underscore) and line (color, width). The groups that follow reuse
	 * pieces of this order, but each drops or moves some of them.
	 */
	public String e_EMX_General_Fill_Color1;
	public String e_EMX_General_Fill_Color2;
	public String e_EMX_General_Fill_Transparency;
	public String e_EMX_General_Outline_Style;
	public String e_EMX_General_Outline_Color;
	public String e_EMX_General_Outline_Width;
	public String e_EMX_General_Font_Moniker;
	public String e_EMX_General_Font_Name;
	public String e_EMX_General_Font_Size;
	public String e_EMX_General_Font_Color;
	public String e_EMX_General_Is_Font_Bold;
	public String e_EMX_General_Is_Font_Italic;
	public String e_EMX_General_Font_Strikethrough;
	public String e_EMX_General_Font_Underscore;
	public String e_EMX_General_Line_Color;
	public String e_EMX_General_Line_Width;
	/**
	 * Slots 365 to 378 form the Entity group: the General order without the two line values, 14
	 * slots ending at "Entity_Font_Underscore". The View group (428 to 441) and the Cached_View
	 * group (460 to 473) use exactly this 14-slot order.
	 */
	public String e_EMX_Entity_Fill_Color1;
	public String e_EMX_Entity_Fill_Color2;
	public String e_EMX_Entity_Fill_Transparency;
	public String e_EMX_Entity_Outline_Style;
	public String e_EMX_Entity_Outline_Color;
	public String e_EMX_Entity_Outline_Width;
	public String e_EMX_Entity_Font_Moniker;
	public String e_EMX_Entity_Font_Name;
	public String e_EMX_Entity_Font_Size;
	public String e_EMX_Entity_Font_Color;
	public String e_EMX_Entity_Is_Font_Bold;
	public String e_EMX_Entity_Is_Font_Italic;
	public String e_EMX_Entity_Font_Strikethrough;
	public String e_EMX_Entity_Font_Underscore;
	/**
	 * Slots 379 to 384 order the owned attribute font as name, size, bold, italic, strikethrough,
	 * underscore. The FK attribute group at 385 to 390 uses name, size, strikethrough, underscore,
	 * bold, italic instead. The two runs look alike but are not interchangeable; each follows its
	 * own table entries.
	 */
	public String e_EMX_Entity_Owned_Attribute_Font_Name;
	public String e_EMX_Entity_Owned_Attribute_Font_Size;
	public String e_EMX_Entity_Owned_Attribute_Is_Font_Bold;
	public String e_EMX_Entity_Owned_Attribute_Is_Font_Italic;
	public String e_EMX_Entity_Owned_Attribute_Font_Strikethrough;
	public String e_EMX_Entity_Owned_Attribute_Font_Underscore;
	public String e_EMX_Entity_FK_Attribute_Font_Name;
	public String e_EMX_Entity_FK_Attribute_Font_Size;
	public String e_EMX_Entity_FK_Attribute_Font_Strikethrough;
	public String e_EMX_Entity_FK_Attribute_Font_Underscore;
	public String e_EMX_Entity_FK_Attribute_Is_Font_Bold;
	public String e_EMX_Entity_FK_Attribute_Is_Font_Italic;
	/**
	 * Slots 391 to 402 form the Entity definition group. It holds six font values in the FK order,
	 * then outline color, width and style, then two fill colors and a transparency, 12 in all. It
	 * has no font moniker or font color slot.
	 */
	public String e_EMX_Entity_Definition_Font_Name;
	public String e_EMX_Entity_Definition_Font_Size;
	public String e_EMX_Entity_Definition_Font_Strikethrough;
	public String e_EMX_Entity_Definition_Font_Underscore;
	public String e_EMX_Entity_Definition_Is_Font_Bold;
	public String e_EMX_Entity_Definition_Is_Font_Italic;
	public String e_EMX_Entity_Definition_Outline_Color;
	public String e_EMX_Entity_Definition_Outline_Width;
	public String e_EMX_Entity_Definition_Outline_Style;
	public String e_EMX_Entity_Definition_Fill_Color1;
	public String e_EMX_Entity_Definition_Fill_Color2;
	public String e_EMX_Entity_Definition_Fill_Transparency;
	/**
	 * Slots 403 to 413 form the Relationship group: "Relationship_Line_Color",
	 * "Relationship_Line_Color_Inherited_From_Parent" and "Relationship_Line_Width", then the
	 * eight font values. There are no fill or outline slots, so the group has 11 slots rather than
	 * 14.
	 */
	public String e_EMX_Relationship_Line_Color;
	public String e_EMX_Relationship_Line_Color_Inherited_From_Parent;
	public String e_EMX_Relationship_Line_Width;
	public String e_EMX_Relationship_Font_Moniker;
	public String e_EMX_Relationship_Font_Name;
	public String e_EMX_Relationship_Font_Size;
	public String e_EMX_Relationship_Font_Color;
	public String e_EMX_Relationship_Is_Font_Bold;
	public String e_EMX_Relationship_Is_Font_Italic;
	public String e_EMX_Relationship_Font_Strikethrough;
	public String e_EMX_Relationship_Font_Underscore;
	/**
	 * Slots 414 to 427 form the Subtype_Symbol group. It holds three fill values, then the same
	 * three line values as the Relationship group (inherited entry included) in place of outline
	 * values, then the eight font values, 14 in all.
	 */
	public String e_EMX_Subtype_Symbol_Fill_Color1;
	public String e_EMX_Subtype_Symbol_Fill_Color2;
	public String e_EMX_Subtype_Symbol_Fill_Transparency;
	public String e_EMX_Subtype_Symbol_Line_Color;
	public String e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent;
	public String e_EMX_Subtype_Symbol_Line_Width;
	public String e_EMX_Subtype_Symbol_Font_Moniker;
	public String e_EMX_Subtype_Symbol_Font_Name;
	public String e_EMX_Subtype_Symbol_Font_Size;
	public String e_EMX_Subtype_Symbol_Font_Color;
	public String e_EMX_Subtype_Symbol_Is_Font_Bold;
	public String e_EMX_Subtype_Symbol_Is_Font_Italic;
	public String e_EMX_Subtype_Symbol_Font_Strikethrough;
	public String e_EMX_Subtype_Symbol_Font_Underscore;
	/**
	 * Slots 428 to 441 hold the View group in the Entity group's 14-slot order. Slots 442 to 447,
	 * the view owned attribute font, follow the FK order (name, size, strikethrough, underscore,
	 * bold, italic), not the entity owned attribute order. The view definition group at 448 to 459
	 * puts outline width before outline color.
	 */
	public String e_EMX_View_Fill_Color1;
	public String e_EMX_View_Fill_Color2;
	public String e_EMX_View_Fill_Transparency;
	public String e_EMX_View_Outline_Style;
	public String e_EMX_View_Outline_Color;
	public String e_EMX_View_Outline_Width;
	public String e_EMX_View_Font_Moniker;
	public String e_EMX_View_Font_Name;
	public String e_EMX_View_Font_Size;
	public String e_EMX_View_Font_Color;
	public String e_EMX_View_Is_Font_Bold;
	public String e_EMX_View_Is_Font_Italic;
	public String e_EMX_View_Font_Strikethrough;
	public String e_EMX_View_Font_Underscore;
	public String e_EMX_View_Owned_Attribute_Font_Name;
	public String e_EMX_View_Owned_Attribute_Font_Size;
	public String e_EMX_View_Owned_Attribute_Font_Strikethrough;
	public String e_EMX_View_Owned_Attribute_Font_Underscore;
	public String e_EMX_View_Owned_Attribute_Is_Font_Bold;
	public String e_EMX_View_Owned_Attribute_Is_Font_Italic;
	public String e_EMX_View_Definition_Font_Name;
	public String e_EMX_View_Definition_Font_Size;
	public String e_EMX_View_Definition_Font_Strikethrough;
	public String e_EMX_View_Definition_Font_Underscore;
	public String e_EMX_View_Definition_Is_Font_Bold;
	public String e_EMX_View_Definition_Is_Font_Italic;
	public String e_EMX_View_Definition_Outline_Width;
	public String e_EMX_View_Definition_Outline_Color;
	public String e_EMX_View_Definition_Outline_Style;
	public String e_EMX_View_Definition_Fill_Color1;
	public String e_EMX_View_Definition_Fill_Color2;
	public String e_EMX_View_Definition_Fill_Transparency;
	/**
	 * Slots 460 to 473 repeat the 14-slot Entity order for cached views. The cached view
	 * definition group at 474 to 479 has no font slots at all. It holds outline width, color and
	 * style, then two fill colors and a transparency, the same order the view definition group
	 * uses for its last six slots.
	 */
	public String e_EMX_Cached_View_Fill_Color1;
	public String e_EMX_Cached_View_Fill_Color2;
	public String e_EMX_Cached_View_Fill_Transparency;
	public String e_EMX_Cached_View_Outline_Style;
	public String e_EMX_Cached_View_Outline_Color;
	public String e_EMX_Cached_View_Outline_Width;
	public String e_EMX_Cached_View_Font_Moniker;
	public String e_EMX_Cached_View_Font_Name;
	public String e_EMX_Cached_View_Font_Size;
	public String e_EMX_Cached_View_Font_Color;
	public String e_EMX_Cached_View_Is_Font_Bold;
	public String e_EMX_Cached_View_Is_Font_Italic;
	public String e_EMX_Cached_View_Font_Strikethrough;
	public String e_EMX_Cached_View_Font_Underscore;
	public String e_EMX_Cached_View_Definition_Outline_Width;
	public String e_EMX_Cached_View_Definition_Outline_Color;
	public String e_EMX_Cached_View_Definition_Outline_Style;
	public String e_EMX_Cached_View_Definition_Fill_Color1;
	public String e_EMX_Cached_View_Definition_Fill_Color2;
	public String e_EMX_Cached_View_Definition_Fill_Transparency;
	/**
	 * Slots 480 to 497 form the Annotation group. It is the only group after General with all 16
	 * kinds of value, though its two line values come right after the outline values instead of
	 * last. Horizontal and vertical text alignment follow, for 18 slots. Slot 497 ends the
	 * 159-slot run that began at 339.
	 */
	public String e_EMX_Annotation_Fill_Color1;
	public String e_EMX_Annotation_Fill_Color2;
	public String e_EMX_Annotation_Fill_Transparency;
	public String e_EMX_Annotation_Outline_Style;
	public String e_EMX_Annotation_Outline_Color;
	public String e_EMX_Annotation_Outline_Width;
	public String e_EMX_Annotation_Line_Color;
	public String e_EMX_Annotation_Line_Width;
	public String e_EMX_Annotation_Font_Moniker;
	public String e_EMX_Annotation_Font_Name;
	public String e_EMX_Annotation_Font_Size;
	public String e_EMX_Annotation_Font_Color;
	public String e_EMX_Annotation_Is_Font_Bold;
	public String e_EMX_Annotation_Is_Font_Italic;
	public String e_EMX_Annotation_Font_Strikethrough;
	public String e_EMX_Annotation_Font_Underscore;
	public String e_EMX_Annotation_Text_Horizontal_Alignment;
	public String e_EMX_Annotation_Text_Vertical_Alignment;
	/**
	 * Slots 498 to 526 hold UDP instances, compression, display formats, many-to-many transforms
	 * and view object references. Slot 501, e_EMX_Compress, pairs with "Compress_Values". Slots
	 * 503 and 504 pair with "Character_Case_Type" and "Store_In_Uppercase", and slot 505,
	 * e_EMX_Format, pairs with "Display_Format_Ref".
	 */
	public String e_EMX_UDP_Instance_Groups;
	public String e_EMX_UDP_Instance;
	public String e_EMX_Compress_Values_Array;
	public String e_EMX_Compress;
	public String e_EMX_Is_Column_Compressed;
	public String e_EMX_Char_Case;
	public String e_EMX_Upper_Case;
	public String e_EMX_Format;
	public String e_EMX_Display_Format_Groups;
	public String e_EMX_Display_Format;
	public String e_EMX_Display_FormatProps;
	public String e_EMX_Hide_in_Logical;
	public String e_EMX_Hide_in_Physical;
	public String e_EMX_Many_To_Many_Transform_Groups;
	public String e_EMX_Many_To_Many_Transform;
	public String e_EMX_Many_To_Many_TransformProps;
	/**
	 * Slots 514 to 518 pair the many-to-many fields with entries ending in _Ref. For example,
	 * e_EMX_MTM_Association_Table pairs with "Many_To_Many_Association_Table_Ref" and
	 * e_EMX_Scratch_MTM_ManyToMany_Relationship with "Scratch_Many_To_Many_Relationship_Ref". The
	 * transform pairs at 519 to 522 become "Target_Of_Transforms_Ref_Array" and the like, with a
	 * capital Of and a plural.
	 */
	public String e_EMX_MTM_Association_Table;
	public String e_EMX_MTM_Relationship_1;
	public String e_EMX_MTM_Relationship_2;
	public String e_EMX_Scratch_MTM_ManyToMany_Relationship;
	public String e_EMX_Many_To_Many_Relationship;
	public String e_EMX_Target_of_Transform_Array;
	public String e_EMX_Target_of_Transform;
	public String e_EMX_Source_of_Transform_Array;
	public String e_EMX_Source_of_Transform;
	public String e_EMX_Source_View_Objects_Ref_Array;
	public String e_EMX_Source_View_Objects_Ref;
	public String e_EMX_Target_View_Objects_Ref_Array;
	public String e_EMX_Target_View_Objects_Ref;
	/**
	 * Slots 527 to 536 hold the Oracle synonym, tablespace and storage values, and slots 537 and
	 * 538 hold the discriminator attribute pair. All twelve entries equal the field names minus
	 * e_EMX_.
	 */
	public String e_EMX_Oracle_Is_Public_Synonym;
	public String e_EMX_Oracle_Tablespace_Groups;
	public String e_EMX_Oracle_Tablespace;
	public String e_EMX_Oracle_TablespaceProps;
	public String e_EMX_Oracle_Regular_Storage_Ref;
	public String e_EMX_Oracle_Physical_Storage_Groups;
	public String e_EMX_Oracle_Physical_Storage;
	public String e_EMX_Oracle_Physical_StorageProps;
	public String e_EMX_Oracle_Tablespace_Ref;
	public String e_EMX_Oracle_Tablespace_Usage_Type;
	public String e_EMX_Discriminator_Attributes_Ref_Array;
	public String e_EMX_Discriminator_Attributes_Ref;
	/**
	 * Slots 539 to 550 hold the sequence values, and "Sequence_Groups" at 539 repeats slot 17's
	 * name. Slots 542 to 545 pair with "Is_Min", "Is_Max", "Min_Value" and "Max_Value", and slots
	 * 548 to 550 with "Is_Cache_On", "Increment_By" and "Starting_Value". So e_EMX_Initial, the
	 * last of them, is named "Starting_Value".
	 */
	public String e_EMX_Sequence_Groups;
	public String e_EMX_Sequence;
	public String e_EMX_SequenceProps;
	public String e_EMX_Min_On;
	public String e_EMX_Max_On;
	public String e_EMX_Min_Val;
	public String e_EMX_Max_Val;
	public String e_EMX_Cache_Identity_Column_Values;
	public String e_EMX_Cache_Capacity;
	public String e_EMX_Cache_On;
	public String e_EMX_Increment;
	public String e_EMX_Initial;
	/**
	 * Slot 551 pairs with "Is_Cycle_On". In MDD_9 that entry opens the block marked SECTION 18,
	 * although the field is declared among the sequence fields. The table's section markers do not
	 * line up with slot groups, so count positions rather than rely on the markers.
	 */
	public String e_EMX_Cycle_On;
	/**
	 * Slots 552 to 556 hold the model source values. Their entries, "Model_Source_Groups" through
	 * "Source_Model_Long_Id", equal the field names minus e_EMX_.
	 */
	public String e_EMX_Model_Source_Groups;
	public String e_EMX_Model_Source;
	public String e_EMX_Model_SourceProps;
	public String e_EMX_Source_Name;
	public String e_EMX_Source_Model_Long_Id;
	/**
	 * Slots 557 to 560 place the two _Array slots first and then the two single slots. They pair
	 * with "Object_Map_Source_Long_Ids_Array", "Object_Map_Target_Long_Ids_Array",
	 * "Object_Map_Source_Long_Ids" and "Object_Map_Target_Long_Ids". This differs from the element
	 * and array pairs elsewhere, which sit side by side.
	 */
	public String e_EMX_Source_ID_in_Object_Map_Array;
	public String e_EMX_Target_ID_in_Object_Map_Array;
	public String e_EMX_Source_ID_in_Object_Map;
	public String e_EMX_Target_ID_in_Object_Map;
	/**
	 * Slots 561 to 567 hold the SQLServer database and filegroup values, named exactly as the
	 * fields without e_EMX_.
	 */
	public String e_EMX_SQLServer_Database_Groups;
	public String e_EMX_SQLServer_Database;
	public String e_EMX_SQLServer_DatabaseProps;
	public String e_EMX_SQLServer_Filegroup_Groups;
	public String e_EMX_SQLServer_Filegroup;
	public String e_EMX_SQLServer_FilegroupProps;
	public String e_EMX_SQLServer_Filegroup_Ref;
	/**
	 * Slots 568 to 573, the identity column values, pair with "Is_Identity_Column",
	 * "Starting_Value", "Increment_By", "Is_Cycle_On", "Min_Value" and "Max_Value". The last five
	 * entries already name slots in the 544 to 551 range, so each of those names covers two
	 * fields.
	 */
	public String e_EMX_Generated_Identity;
	public String e_EMX_Generated_Starting_Value;
	public String e_EMX_Generated_Increment_By;
	public String e_EMX_Generated_Is_Cycle_On;
	public String e_EMX_Generated_Min_Value;
	public String e_EMX_Generated_Max_Value;
	/**
	 * Slot 574 pairs with "EM2:Model_Proxy_Object", the third colon-prefixed entry. Slots 575 to
	 * 578 follow with bare entries, ending in "Name" and "Long_Id", the third use of each name.
	 */
	public String e_EM2_Model_Proxy_Object;
	public String e_EM2_Model_Proxy_ObjectProps;
	public String e_EM2_Proxied_Object_Id;
	public String e_EM2_Name;
	public String e_EM2_Long_Id;
	/**
	 * e_UDP_Schema_Groups (579) and e_UDP_Teradata_Database_Groups (584) are the only e_UDP_
	 * fields outside slots 3 to 35. Each sits directly before the EMX field with the same entry
	 * name, so MDD_9 holds "Schema_Groups" twice in a row and "Teradata_Database_Groups" twice in
	 * a row.
	 */
	public String e_UDP_Schema_Groups;
	public String e_EMX_Schema_Groups;
	public String e_EMX_Schema;
	public String e_EMX_SchemaProps;
	public String e_EMX_Schema_Ref;
	public String e_UDP_Teradata_Database_Groups;
	public String e_EMX_Teradata_Database_Groups;
	public String e_EMX_Teradata_Database;
	public String e_EMX_Teradata_DatabaseProps;
	public String e_EMX_Teradata_Database_Ref;
	/**
	 * Slots 589 to 593 pair with "Teradata_Character_Set_Type",
	 * "Teradata_Partitioning_Expression", "Teradata_Row_Control", "Is_Primary_Index" and
	 * "Collation_Name", all matching their fields minus e_EMX_.
	 */
	public String e_EMX_Teradata_Character_Set_Type;
	public String e_EMX_Teradata_Partitioning_Expression;
	public String e_EMX_Teradata_Row_Control;
	public String e_EMX_Is_Primary_Index;
	public String e_EMX_Collation_Name;
	/**
	 * Slots 594 to 599 end the list with "History_List_Array", "History_List",
	 * "Modification_Time", "Modifier", "Status" and "Note_Importance". A field added after the
	 * last one also needs a new last read in the constructor and a new last entry in MDD_9.
	 */
	public String e_EMX_History_List_Array;
	public String e_EMX_History_List;
	public String e_EMX_Modification_Time;
	public String e_EMX_Modifier;
	public String e_EMX_Status;
	public String e_EMX_Note_Importance;

	/**
	 * Constructor. Copies each entry of the array, in order, to a member variable.
	 * @param saData - values in the same order as MDD_9.
	 */
	public Erwin9Xml (String[] saData) {
		// index counts the slots already consumed. Each statement reads saData at the current
		// count and then adds one, so statement k (counting from zero) reads saData[k]. For
		// example, e_EMX_Model is statement 36 and gets saData[36]. Adding, removing or swapping
		// one statement shifts every later field by a slot, and the compiler reports nothing
		// because every field and entry has the same String type.
		int index = 0;
		// ***************************************
		// SECTION 1 - TOP LEVEL
		// ***************************************
		this.e_ERwin                                                = saData[index++];
		// index++ yields the old count before adding one, which is why the first statement reads
		// slot 0 and the last reads slot 599. A prefix ++index would skip slot 0 and run past the
		// end at the final statement.
		this.a_ERwin_FileVersion                                    = saData[index++];
		// There are no bounds or null checks. A null saData throws NullPointerException at the
		// first read, and an array shorter than 600 throws ArrayIndexOutOfBoundsException at its
		// first missing slot. Either way the new expression fails and no object is produced.
		// Entries after slot 599 are never read.
		this.a_ERwin_Format                                         = saData[index++];
		// Entries are stored as they are. A null or empty string in saData becomes a null or empty
		// field, with no default put in its place, so code that reads any of these fields has to
		// allow for null.
		this.e_UDP_UDP_Definition_Groups                            = saData[index++];
		this.e_UDP_Attribute_Groups                                 = saData[index++];
		this.e_UDP_Entity_Groups                                    = saData[index++];
		// Only element references are copied; the array itself is not kept. Replacing an entry of
		// saData after construction leaves the fields as they were. Because String is immutable,
		// the stored values cannot change through another reference either.
		this.e_UDP_Default_Groups                                   = saData[index++];
		this.e_UDP_Domain_Groups                                    = saData[index++];
		this.e_UDP_Key_Group_Groups                                 = saData[index++];
		this.e_UDP_Model_Groups                                     = saData[index++];
		this.e_UDP_Relationship_Groups                              = saData[index++];
		this.e_UDP_Subject_Area_Groups                              = saData[index++];
		this.e_UDP_Validation_Rule_Groups                           = saData[index++];
		this.e_UDP_Cached_View_Groups                               = saData[index++];
		this.e_UDP_Stored_Procedure_Groups                          = saData[index++];
		this.e_UDP_View_Groups                                      = saData[index++];
		this.e_UDP_Synonym_Groups                                   = saData[index++];
		this.e_UDP_Sequence_Groups                                  = saData[index++];
		this.e_UDP_Trigger_Groups                                   = saData[index++];
		this.e_UDP_Oracle_Directory_Groups                          = saData[index++];
		// ***************************************
		// SECTION 2 - UDP_Definition
		// ***************************************
		this.e_UDP_Property_Type                                    = saData[index++];
		// This is statement 21, inside the UDP_Definition reads. That block covers slots 20 to 35,
		// 16 reads, so index holds 36 when the next block starts.
		this.e_UDP_Property_TypeProps                               = saData[index++];
		this.e_UDP_Definition                                       = saData[index++];
		this.e_UDP_Name                                             = saData[index++];
		this.e_UDP_Long_Id                                          = saData[index++];
		this.e_UDP_Data_type                                        = saData[index++];
		this.e_UDP_Is_PreFetch                                      = saData[index++];
		this.e_UDP_Is_Locally_Defined                               = saData[index++];
		this.e_UDP_IsLogical                                        = saData[index++];
		this.e_UDP_IsPhysical                                       = saData[index++];
		this.e_UDP_Udp_Datatype                                     = saData[index++];
		this.e_UDP_Udp_Default_Value                                = saData[index++];
		this.e_UDP_Udp_Owner_Type                                   = saData[index++];
		this.e_UDP_UdpValuesList                                    = saData[index++];
		this.e_UDP_Order                                            = saData[index++];
		this.e_UDP_IsScalar                                         = saData[index++];
		// ***************************************
		// SECTION 3 - NORMAL ENTITIES
		// ***************************************
		this.e_EMX_Model                                            = saData[index++];
		// MDD_9 has exactly 600 entries, one per read, so new Erwin9Xml(MDD_9) completes and sets
		// each field to its own entry name. For example, e_EMX_Model_Type becomes "Model_Type",
		// a_id becomes "id", and e_EMX_DB_Owner becomes "Schema_Name". Building that object and
		// comparing a few fields shows whether the three lists still line up after an edit.
		this.e_EMX_Model_Type                                       = saData[index++];
		this.e_EMX_Target_Server                                    = saData[index++];
		this.e_EMX_Target_Server_Version                            = saData[index++];
		this.e_EMX_Target_Server_Minor_Version                      = saData[index++];
		this.e_EMX_Name                                             = saData[index++];
		this.e_EMX_Long_Id                                          = saData[index++];
		this.e_EMX_Type                                             = saData[index++];
		this.e_EMX_Author                                           = saData[index++];
		this.e_EMX_DBMS_Version                                     = saData[index++];
		this.e_EMX_DBMS_Minor_Version                               = saData[index++];
		this.e_EMX_Target_Server_And_Version_Array                  = saData[index++];
		this.e_EMX_Target_Server_And_Version                        = saData[index++];
		this.e_EMX_Dimensional                                      = saData[index++];
		this.e_EMX_Logical_Notation_Type                             = saData[index++];
		this.e_EMX_Physical_Notation_Type                            = saData[index++];
		this.e_EMX_Definition                                       = saData[index++];
		this.e_EMX_Note_List_Array                                   = saData[index++];
		this.e_EMX_Note_List                                         = saData[index++];
		this.e_EMX_Extended_Notes_Groups                            = saData[index++];
		this.e_EMX_Extended_Notes                                   = saData[index++];
		this.e_EMX_Extended_NotesProps                              = saData[index++];
		this.e_EMX_HandleNonPrintableChar                           = saData[index++];
		this.e_EMX_Comment                                     = saData[index++];
		this.e_EMX_Text                                             = saData[index++];
		this.e_EMX_ModelEnvProps                                    = saData[index++];
		this.e_EMX_ModelProps                                       = saData[index++];
		this.e_EMX_Attribute                                        = saData[index++];
		this.a_id                                                   = saData[index++];
		this.a_name                                                 = saData[index++];
		this.a_Tool                                                 = saData[index++];
		this.a_ReadOnly                                             = saData[index++];
		this.a_Derived                                              = saData[index++];
		this.e_EMX_AttributeProps                                   = saData[index++];
		this.e_EMX_Prohibit_Default_Constraint_Inheritance          = saData[index++];
		this.e_EMX_Prohibit_Check_Constraint_Inheritance            = saData[index++];
		this.e_EMX_Physical_Name                                    = saData[index++];
		this.e_EMX_Constraint_Name                                  = saData[index++];
		this.e_EMX_Physical_Only                                    = saData[index++];
		this.e_EMX_Logical_Only                                     = saData[index++];
		this.e_EMX_Null_Option                                      = saData[index++];
		this.e_EMX_Attribute_Required                               = saData[index++];
		this.e_EMX_System_Name                                      = saData[index++];
		this.e_EMX_Label                                            = saData[index++];
		this.e_EMX_Header                                           = saData[index++];
		this.e_EMX_Display_Format_String                            = saData[index++];
		this.e_EMX_Display_Informat_Name                            = saData[index++];
		this.e_EMX_Entity_Groups                                    = saData[index++];
		this.e_EMX_Entity                                           = saData[index++];
		this.e_EMX_EntityProps                                      = saData[index++];
		this.e_EMX_UDP_Initial_Row_Count                            = saData[index++];
		this.e_EMX_UDP_Max_Rows                                     = saData[index++];
		this.e_EMX_UDP_Growth_By_Month                              = saData[index++];
		this.e_EMX_DB_Owner                                         = saData[index++];
		this.e_EMX_Dimensional_Notation_Role_Type                   = saData[index++];
		this.e_EMX_Dimensional_Notation_Update_Type                 = saData[index++];
		this.e_EMX_Attribute_Order_List_Array                       = saData[index++];
		this.e_EMX_Attribute_Order_List                             = saData[index++];
		this.e_EMX_Physical_Order_List_Array                         = saData[index++];
		this.e_EMX_Physical_Order_List                               = saData[index++];
		this.e_EMX_Column_Order_List_Array                           = saData[index++];
		this.e_EMX_Column_Order_List                                 = saData[index++];
		this.a_index                                                = saData[index++];
		this.e_EMX_Attribute_Groups                                 = saData[index++];
		this.e_EMX_Key_Group_Groups                                 = saData[index++];
		this.e_EMX_Key_Group                                        = saData[index++];
		this.e_EMX_Key_GroupProps                                   = saData[index++];
		this.e_EMX_Key_Group_Type                                   = saData[index++];
		this.e_EMX_UDB_Percent_Free                                 = saData[index++];
		this.e_EMX_Do_Not_Generate                                  = saData[index++];
		this.e_EMX_Is_Unique                                        = saData[index++];
		this.e_EMX_Index_Clustered                                  = saData[index++];
		this.e_EMX_Key_Group_Member_Order_List_Array                = saData[index++];
		this.e_EMX_Key_Group_Member_Order_List                      = saData[index++];
		this.e_EMX_Index_Member_Order_List_Array                    = saData[index++];
		this.e_EMX_Index_Member_Order_List                          = saData[index++];
		this.e_EMX_Key_Group_Member_Groups                          = saData[index++];
		this.e_EMX_Key_Group_Member                                 = saData[index++];
		this.e_EMX_Key_Group_MemberProps                            = saData[index++];
		this.e_EMX_Attribute_Ref                                    = saData[index++];
		this.e_EMX_Key_Group_Sort_Order                             = saData[index++];
		this.e_EMX_DB2_Index_Member_Sort_Order                      = saData[index++];
		this.e_EMX_Key_Group_Position                               = saData[index++];
		this.e_EMX_Index_Member_Order                               = saData[index++];
		this.e_EMX_Parent_Key_Group_Member_Ref                      = saData[index++];
		this.e_EMX_Non_Tx_Proxy_Object_Id                           = saData[index++];
		this.e_EMX_Domain_Groups                                    = saData[index++];
		this.e_EMX_Domain                                           = saData[index++];
		this.e_EMX_DomainProps                                      = saData[index++];
		this.e_EMX_Built_in_Id                                      = saData[index++];
		this.e_EMX_Datatype                                         = saData[index++];
		this.e_EMX_Logical_Datatype                                 = saData[index++];
		this.e_EMX_Parent_Domain                                    = saData[index++];
		this.e_EMX_Generate_As_Udd                                  = saData[index++];
		this.e_EMX_Default_Groups                                   = saData[index++];
		this.e_EMX_Default                                          = saData[index++];
		this.e_EMX_DefaultProps                                     = saData[index++];
		this.e_EMX_Server_Value                                     = saData[index++];
		this.e_EMX_Generate_Using_Bind                              = saData[index++];
		this.e_EMX_Is_Not_Server_side                               = saData[index++];
		this.e_EMX_Validation_Rule_Groups                           = saData[index++];
		this.e_EMX_Validation_Rule                                  = saData[index++];
		this.e_EMX_Validation_RuleProps                             = saData[index++];
		this.e_EMX_Validation_Rule_Min_Value                        = saData[index++];
		this.e_EMX_Validation_Rule_Max_Value                        = saData[index++];
		this.e_EMX_Validation_Rule_Not                              = saData[index++];
		this.e_EMX_Quote                                            = saData[index++];
		this.e_EMX_Valid_Value_Groups                               = saData[index++];
		this.e_EMX_Valid_Value                                      = saData[index++];
		this.e_EMX_Valid_ValueProps                                 = saData[index++];
		this.e_EMX_Display                                          = saData[index++];
		this.e_EMX_Order                                            = saData[index++];
		this.e_EMX_Default_Constraint_Usage_Groups                  = saData[index++];
		this.e_EMX_Default_Constraint_Usage                         = saData[index++];
		this.e_EMX_Default_Constraint_UsageProps                    = saData[index++];
		this.e_EMX_Default_Property                                 = saData[index++];
		this.e_EMX_Check_Constraint_Usage_Groups                    = saData[index++];
		this.e_EMX_Check_Constraint_Usage                           = saData[index++];
		this.e_EMX_Check_Constraint_UsageProps                      = saData[index++];
		this.e_EMX_Validation_Rule_Ref                              = saData[index++];
		this.e_EMX_Parent_Check_Constraint_Usage_Ref                = saData[index++];
		this.e_EMX_Subject_Area_Groups                              = saData[index++];
		this.e_EMX_Subject_Area                                     = saData[index++];
		this.e_EMX_Subject_AreaProps                                = saData[index++];
		this.e_EMX_User_Attached_Objects                            = saData[index++];
		this.e_EMX_User_Attached_Objects_Array                      = saData[index++];
		this.e_EMX_Auto_Attached_Objects                            = saData[index++];
		this.e_EMX_Auto_Attached_Objects_Array                      = saData[index++];
		this.e_EMX_Referenced_Relationships_Array                   = saData[index++];
		this.e_EMX_ER_Diagram_Groups                                = saData[index++];
		this.e_EMX_ER_Diagram                                       = saData[index++];
		this.e_EMX_ER_DiagramProps                                  = saData[index++];
		this.e_EMX_Alignment_Grid_Spacing                            = saData[index++];
		this.e_EMX_Max_View_Expression_Display_Length               = saData[index++];
		this.e_EMX_Max_Definition_Display_Length = saData[index++];
		this.e_EMX_Show_Migrated_Attributes                         = saData[index++];
		this.e_EMX_Display_DW_Icons                                 = saData[index++];
		this.e_EMX_Display_Shadow                                   = saData[index++];
		this.e_EMX_Shadow_Width                                     = saData[index++];
		this.e_EMX_Shadow_Height                                    = saData[index++];
		this.e_EMX_Selection_Grips_Color                             = saData[index++];
		this.e_EMX_Display_FK_Designator_Logical                    = saData[index++];
		this.e_EMX_Display_FK_Designator_Physical                   = saData[index++];
		this.e_EMX_Display_PK_Designator_Logical                     = saData[index++];
		this.e_EMX_Display_PK_Designator_Physical                    = saData[index++];
		this.e_EMX_Display_AK_Logical                               = saData[index++];
		this.e_EMX_Display_AK_Physical                              = saData[index++];
		this.e_EMX_Display_Level_Logical                             = saData[index++];
		this.e_EMX_Display_Level_Physical                            = saData[index++];
		this.e_EMX_Display_Relationships                            = saData[index++];
		this.e_EMX_Display_Relationship_Name_Logical                 = saData[index++];
		this.e_EMX_Display_Relationship_Name_Physical                = saData[index++];
		this.e_EMX_Display_Rolenames                                = saData[index++];
		this.e_EMX_Display_Split_Relationship_Names                 = saData[index++];
		this.e_EMX_Display_Child_To_Parent_Verb_Phrase              = saData[index++];
		this.e_EMX_Display_Parent_To_Child_Verb_Phrase              = saData[index++];
		this.e_EMX_Display_Cardinality_Logical                       = saData[index++];
		this.e_EMX_Display_Cardinality_Physical                      = saData[index++];
		this.e_EMX_Display_Datatype_Logical                          = saData[index++];
		this.e_EMX_Display_Datatype_Physical                         = saData[index++];
		this.e_EMX_Display_Domain_Logical                            = saData[index++];
		this.e_EMX_Display_Domain_Physical                           = saData[index++];
		this.e_EMX_Display_Attribute_Null_Option                    = saData[index++];
		this.e_EMX_Display_Table_Column_Nulls                       = saData[index++];
		this.e_EMX_Display_Subtype_Discriminator_Logical            = saData[index++];
		this.e_EMX_Display_Owner                                    = saData[index++];
		this.e_EMX_User_Formatted_Name                              = saData[index++];
		this.e_EMX_User_Formatted_Physical_Name                     = saData[index++];
		this.e_EMX_Show_Background                                  = saData[index++];
		this.e_EMX_Show_Callout                                     = saData[index++];
		this.e_EMX_Line_Orientation                                 = saData[index++];
		this.e_EMX_Display_Lines_On_Top                             = saData[index++];
		this.e_EMX_Display_Views                                    = saData[index++];
		this.e_EMX_Display_View_Relationships                       = saData[index++];
		this.e_EMX_Display_View_Column_Data_Type                    = saData[index++];
		this.e_EMX_Display_View_Column_Null_Option                  = saData[index++];
		this.e_EMX_Display_View_Column_Expressions                  = saData[index++];
		this.e_EMX_Display_Ungenerated_Indexes                      = saData[index++];
		this.e_EMX_Display_Ungenerated_Relationships                = saData[index++];
		this.e_EMX_Display_Ungenerated_Tables                       = saData[index++];
		this.e_EMX_Display_Ungenerated_Views                        = saData[index++];
		this.e_EMX_Display_Datatype_Using_Domain_Physical           = saData[index++];
		this.e_EMX_Show_Attributes_As_Grid                          = saData[index++];
		this.e_EMX_Align_Grid_Color                                 = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Color1                           = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Color2                           = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Gradient_Slope                   = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Gradient_Style                   = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Moniker                          = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Pattern_Style                    = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Style                            = saData[index++];
		this.e_EMX_ER_Diagram_Fill_Transparency                     = saData[index++];
		this.e_EMX_Logical_Physical_View_Mode                       = saData[index++];
		this.e_EMX_ER_Model_Shape_Groups                            = saData[index++];
		this.e_EMX_ER_Model_Shape                                   = saData[index++];
		this.e_EMX_ER_Model_ShapeProps                              = saData[index++];
		this.e_EMX_Shape_Groups                                     = saData[index++];
		this.e_EMX_Shape                                            = saData[index++];
		this.e_EMX_ShapeProps                                       = saData[index++];
		this.e_EMX_Shapes_Ref_Array                                 = saData[index++];
		this.e_EMX_Shapes_Ref                                       = saData[index++];
		this.e_EMX_Annotation_Groups                                = saData[index++];
		this.e_EMX_Annotation                                       = saData[index++];
		this.e_EMX_AnnotationProps                                  = saData[index++];
		this.e_EMX_Child_Shape_Ref                                  = saData[index++];
		this.e_EMX_Parent_Shape_Ref                                 = saData[index++];
		this.e_EMX_Parent_Connector_Point                           = saData[index++];
		this.e_EMX_Child_Connector_Point                            = saData[index++];
		this.e_EMX_Model_Object_Ref                                 = saData[index++];
		this.e_EMX_Anchor_Point                                     = saData[index++];
		this.e_EMX_Anchor_Point_2                                   = saData[index++];
		this.e_EMX_Relationship_Parent_To_Child_Offset              = saData[index++];
		this.e_EMX_Relationship_Child_To_Parent_Offset              = saData[index++];
		this.e_EMX_Relationship_Parent_To_Child_Point               = saData[index++];
		this.e_EMX_Relationship_Child_To_Parent_Point               = saData[index++];
		this.e_EMX_Is_Connector                                     = saData[index++];
		this.e_EMX_Fixed_Size_Point                                 = saData[index++];
		this.e_EMX_View_Groups                                      = saData[index++];
		this.e_EMX_View                                             = saData[index++];
		this.e_EMX_ViewProps                                        = saData[index++];
		this.e_EMX_Data_Source_Object_Groups                              = saData[index++];
		this.e_EMX_Data_Source_Object                                     = saData[index++];
		this.e_EMX_Data_Source_ObjectProps                                = saData[index++];
		this.e_EMX_Data_Source_DBMS_Type                                  = saData[index++];
		this.e_EMX_Data_Source_DBMS_Version                               = saData[index++];
		this.e_EMX_Data_Source_Type                                       = saData[index++];
		this.e_EMX_Data_Source_Table_Groups                               = saData[index++];
		this.e_EMX_Data_Source_Table                                      = saData[index++];
		this.e_EMX_Data_Source_TableProps                                 = saData[index++];
		this.e_EMX_Data_Source_Table_Schema_Name                          = saData[index++];
		this.e_EMX_Data_Source_Column_Groups                              = saData[index++];
		this.e_EMX_Data_Source_Column                                     = saData[index++];
		this.e_EMX_Data_Source_ColumnProps                                = saData[index++];
		this.e_EMX_Data_Sources_Ref_Array                                 = saData[index++];
		this.e_EMX_Data_Sources_Ref                                       = saData[index++];
		this.e_EMX_Data_Source_Comment                                   = saData[index++];
		this.e_EMX_Oracle_Directory_Groups                                = saData[index++];
		this.e_EMX_Oracle_Directory                                       = saData[index++];
		this.e_EMX_Oracle_DirectoryProps                                  = saData[index++];
		this.e_EMX_Dependent_Objects_Ref                                  = saData[index++];
		this.e_EMX_Path                                                   = saData[index++];
		this.e_EMX_Oracle_Location_Groups                                 = saData[index++];
		this.e_EMX_Oracle_Location                                        = saData[index++];
		this.e_EMX_Oracle_LocationProps                                   = saData[index++];
		this.e_EMX_Oracle_Directory_Ref                                   = saData[index++];
		this.e_EMX_Theme_Groups                                           = saData[index++];
		this.e_EMX_Theme                                                  = saData[index++];
		this.e_EMX_ThemeProps                                             = saData[index++];
		this.e_EMX_Theme_Ref                                              = saData[index++];
		this.e_EMX_Cached_View_Groups                                     = saData[index++];
		this.e_EMX_Cached_View                                            = saData[index++];
		this.e_EMX_Cached_ViewProps                                       = saData[index++];
		this.e_EMX_View_Group_By                                          = saData[index++];
		this.e_EMX_View_Having                                            = saData[index++];
		this.e_EMX_View_Order_By                                          = saData[index++];
		this.e_EMX_View_Where                                             = saData[index++];
		this.e_EMX_View_SQL                                               = saData[index++];
		this.e_EMX_Select_Type                                            = saData[index++];
		this.e_EMX_View_Expression                                        = saData[index++];
		this.e_EMX_Parent_Attribute_Ref                                   = saData[index++];
		this.e_EMX_Parent_Relationship_Ref                                = saData[index++];
		this.e_EMX_Relationship_Groups                                    = saData[index++];
		this.e_EMX_Relationship                                           = saData[index++];
		this.e_EMX_RelationshipProps                                      = saData[index++];
		this.e_EMX_Cardinality                                            = saData[index++];
		// Slots 300 and 301 are read back to back, and "Cardinality" and "Cardinality_Value"
		// differ only by a suffix. Swapping the two statements would swap the two values without
		// any error.
		this.e_EMX_Cardinality_Value                                            = saData[index++];
		this.e_EMX_Parent_Entity_Ref                                      = saData[index++];
		this.e_EMX_Relationship_No_Nulls                                  = saData[index++];
		this.e_EMX_Child_Entity_Ref                                       = saData[index++];
		this.e_EMX_Relationship_Sequence                                  = saData[index++];
		this.e_EMX_Alias_Name                                             = saData[index++];
		this.e_EMX_Stored_Procedure_Groups                                = saData[index++];
		this.e_EMX_Stored_Procedure                                       = saData[index++];
		this.e_EMX_Stored_ProcedureProps                                  = saData[index++];
		this.e_EMX_Template_Code                                          = saData[index++];
		this.e_EMX_Trigger_Groups                                         = saData[index++];
		this.e_EMX_Trigger                                                = saData[index++];
		this.e_EMX_TriggerProps                                           = saData[index++];
		this.e_EMX_Trigger_Fire                                           = saData[index++];
		this.e_EMX_Trigger_Body                                           = saData[index++];
		this.e_EMX_Stored_Procedures                                      = saData[index++];
		this.e_EMX_Stored_Procedures_Array                                = saData[index++];
		this.e_EMX_Synonym_Groups                                         = saData[index++];
		this.e_EMX_Synonym                                                = saData[index++];
		this.e_EMX_SynonymProps                                           = saData[index++];
		this.e_EMX_Remote_Object_Name                                     = saData[index++];
		this.e_EMX_Subtype_Symbol_Groups                                  = saData[index++];
		this.e_EMX_Subtype_Symbol                                         = saData[index++];
		this.e_EMX_Subtype_SymbolProps                                    = saData[index++];
		this.e_EMX_Subtype_Discriminator                                  = saData[index++];
		this.e_EMX_Relationships_Ref_Array                                = saData[index++];
		this.e_EMX_Relationships_Ref                                      = saData[index++];
		this.e_EMX_Z_Order_List_Array                                              = saData[index++];
		this.e_EMX_Z_Order_List                                                    = saData[index++];
		this.e_EMX_Mid_Point_Of_Relationship                              = saData[index++];
		this.e_EMX_Bend_Points_Array                                      = saData[index++];
		// a_NullValue reads slot 332 between the two bend point reads. Placing it after
		// e_EMX_Bend_Points would give it saData[333] and hand saData[332] to e_EMX_Bend_Points.
		this.a_NullValue                                                  = saData[index++];
		this.e_EMX_Bend_Points                                            = saData[index++];
		this.e_EMX_Relationship_Ref                                       = saData[index++];
		this.e_EMX_User_Controlled_Path                                   = saData[index++];
		this.e_EMX_Child_Side_Position                                    = saData[index++];
		this.e_EMX_Parent_Side_Position                                   = saData[index++];
		this.e_EMX_Key_Group_Ref                                          = saData[index++];
		this.e_EMX_Child_To_Parent_Verb_Phrase                            = saData[index++];
		this.e_EMX_Parent_To_Child_Verb_Phrase                            = saData[index++];
		this.e_EMX_Relationship_Parent_Update_Rule                        = saData[index++];
		this.e_EMX_Relationship_Parent_Delete_Rule                        = saData[index++];
		this.e_EMX_Relationship_Parent_Insert_Rule                        = saData[index++];
		this.e_EMX_Relationship_Child_Update_Rule                         = saData[index++];
		this.e_EMX_Relationship_Child_Delete_Rule                         = saData[index++];
		this.e_EMX_Relationship_Child_Insert_Rule                         = saData[index++];
		this.e_EMX_Logical_Lead_Attribute_Ref                             = saData[index++];
		this.e_EMX_Physical_Lead_Attribute_Ref                            = saData[index++];
		this.e_EMX_General_Fill_Color1                                    = saData[index++];
		this.e_EMX_General_Fill_Color2                                    = saData[index++];
		this.e_EMX_General_Fill_Transparency                              = saData[index++];
		this.e_EMX_General_Outline_Style                                  = saData[index++];
		this.e_EMX_General_Outline_Color                                  = saData[index++];
		this.e_EMX_General_Outline_Width                                  = saData[index++];
		this.e_EMX_General_Font_Moniker                                   = saData[index++];
		this.e_EMX_General_Font_Name                                      = saData[index++];
		this.e_EMX_General_Font_Size                                      = saData[index++];
		this.e_EMX_General_Font_Color                                     = saData[index++];
		this.e_EMX_General_Is_Font_Bold                                   = saData[index++];
		this.e_EMX_General_Is_Font_Italic                                 = saData[index++];
		this.e_EMX_General_Font_Strikethrough                             = saData[index++];
		this.e_EMX_General_Font_Underscore                                = saData[index++];
		this.e_EMX_General_Line_Color                                     = saData[index++];
		this.e_EMX_General_Line_Width                                     = saData[index++];
		this.e_EMX_Entity_Fill_Color1                                     = saData[index++];
		this.e_EMX_Entity_Fill_Color2                                     = saData[index++];
		this.e_EMX_Entity_Fill_Transparency                               = saData[index++];
		this.e_EMX_Entity_Outline_Style                                   = saData[index++];
		this.e_EMX_Entity_Outline_Color                                   = saData[index++];
		this.e_EMX_Entity_Outline_Width                                   = saData[index++];
		this.e_EMX_Entity_Font_Moniker                                    = saData[index++];
		this.e_EMX_Entity_Font_Name                                       = saData[index++];
		this.e_EMX_Entity_Font_Size                                       = saData[index++];
		this.e_EMX_Entity_Font_Color                                      = saData[index++];
		this.e_EMX_Entity_Is_Font_Bold                                    = saData[index++];
		this.e_EMX_Entity_Is_Font_Italic                                  = saData[index++];
		this.e_EMX_Entity_Font_Strikethrough                              = saData[index++];
		this.e_EMX_Entity_Font_Underscore                                 = saData[index++];
		this.e_EMX_Entity_Owned_Attribute_Font_Name                       = saData[index++];
		this.e_EMX_Entity_Owned_Attribute_Font_Size                       = saData[index++];
		this.e_EMX_Entity_Owned_Attribute_Is_Font_Bold                    = saData[index++];
		this.e_EMX_Entity_Owned_Attribute_Is_Font_Italic                  = saData[index++];
		this.e_EMX_Entity_Owned_Attribute_Font_Strikethrough              = saData[index++];
		this.e_EMX_Entity_Owned_Attribute_Font_Underscore                 = saData[index++];
		this.e_EMX_Entity_FK_Attribute_Font_Name                          = saData[index++];
		this.e_EMX_Entity_FK_Attribute_Font_Size                          = saData[index++];
		this.e_EMX_Entity_FK_Attribute_Font_Strikethrough                 = saData[index++];
		this.e_EMX_Entity_FK_Attribute_Font_Underscore                    = saData[index++];
		this.e_EMX_Entity_FK_Attribute_Is_Font_Bold                       = saData[index++];
		this.e_EMX_Entity_FK_Attribute_Is_Font_Italic                     = saData[index++];
		this.e_EMX_Entity_Definition_Font_Name                            = saData[index++];
		this.e_EMX_Entity_Definition_Font_Size                            = saData[index++];
		this.e_EMX_Entity_Definition_Font_Strikethrough                   = saData[index++];
		this.e_EMX_Entity_Definition_Font_Underscore                      = saData[index++];
		this.e_EMX_Entity_Definition_Is_Font_Bold                         = saData[index++];
		this.e_EMX_Entity_Definition_Is_Font_Italic                       = saData[index++];
		this.e_EMX_Entity_Definition_Outline_Color                        = saData[index++];
		this.e_EMX_Entity_Definition_Outline_Width                        = saData[index++];
		this.e_EMX_Entity_Definition_Outline_Style                        = saData[index++];
		this.e_EMX_Entity_Definition_Fill_Color1                          = saData[index++];
		this.e_EMX_Entity_Definition_Fill_Color2                          = saData[index++];
		this.e_EMX_Entity_Definition_Fill_Transparency                    = saData[index++];
		this.e_EMX_Relationship_Line_Color                                = saData[index++];
		this.e_EMX_Relationship_Line_Color_Inherited_From_Parent          = saData[index++];
		this.e_EMX_Relationship_Line_Width                                = saData[index++];
		this.e_EMX_Relationship_Font_Moniker                              = saData[index++];
		this.e_EMX_Relationship_Font_Name                                 = saData[index++];
		this.e_EMX_Relationship_Font_Size                                 = saData[index++];
		this.e_EMX_Relationship_Font_Color                                = saData[index++];
		this.e_EMX_Relationship_Is_Font_Bold                              = saData[index++];
		this.e_EMX_Relationship_Is_Font_Italic                            = saData[index++];
		this.e_EMX_Relationship_Font_Strikethrough                        = saData[index++];
		this.e_EMX_Relationship_Font_Underscore                           = saData[index++];
		this.e_EMX_Subtype_Symbol_Fill_Color1                             = saData[index++];
		this.e_EMX_Subtype_Symbol_Fill_Color2                             = saData[index++];
		this.e_EMX_Subtype_Symbol_Fill_Transparency                       = saData[index++];
		this.e_EMX_Subtype_Symbol_Line_Color                              = saData[index++];
		this.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent        = saData[index++];
		this.e_EMX_Subtype_Symbol_Line_Width                              = saData[index++];
		this.e_EMX_Subtype_Symbol_Font_Moniker                            = saData[index++];
		this.e_EMX_Subtype_Symbol_Font_Name                               = saData[index++];
		this.e_EMX_Subtype_Symbol_Font_Size                               = saData[index++];
		this.e_EMX_Subtype_Symbol_Font_Color                              = saData[index++];
		this.e_EMX_Subtype_Symbol_Is_Font_Bold                            = saData[index++];
		this.e_EMX_Subtype_Symbol_Is_Font_Italic                          = saData[index++];
		this.e_EMX_Subtype_Symbol_Font_Strikethrough                      = saData[index++];
		this.e_EMX_Subtype_Symbol_Font_Underscore                         = saData[index++];
		this.e_EMX_View_Fill_Color1                                       = saData[index++];
		this.e_EMX_View_Fill_Color2                                       = saData[index++];
		this.e_EMX_View_Fill_Transparency                                 = saData[index++];
		this.e_EMX_View_Outline_Style                                     = saData[index++];
		this.e_EMX_View_Outline_Color                                     = saData[index++];
		this.e_EMX_View_Outline_Width                                     = saData[index++];
		this.e_EMX_View_Font_Moniker                                      = saData[index++];
		this.e_EMX_View_Font_Name                                         = saData[index++];
		this.e_EMX_View_Font_Size                                         = saData[index++];
		this.e_EMX_View_Font_Color                                        = saData[index++];
		this.e_EMX_View_Is_Font_Bold                                      = saData[index++];
		this.e_EMX_View_Is_Font_Italic                                    = saData[index++];
		this.e_EMX_View_Font_Strikethrough                                = saData[index++];
		this.e_EMX_View_Font_Underscore                                   = saData[index++];
		this.e_EMX_View_Owned_Attribute_Font_Name                         = saData[index++];
		this.e_EMX_View_Owned_Attribute_Font_Size                         = saData[index++];
		this.e_EMX_View_Owned_Attribute_Font_Strikethrough                = saData[index++];
		this.e_EMX_View_Owned_Attribute_Font_Underscore                   = saData[index++];
		this.e_EMX_View_Owned_Attribute_Is_Font_Bold                      = saData[index++];
		this.e_EMX_View_Owned_Attribute_Is_Font_Italic                    = saData[index++];
		this.e_EMX_View_Definition_Font_Name                              = saData[index++];
		this.e_EMX_View_Definition_Font_Size                              = saData[index++];
		this.e_EMX_View_Definition_Font_Strikethrough                     = saData[index++];
		this.e_EMX_View_Definition_Font_Underscore                        = saData[index++];
		this.e_EMX_View_Definition_Is_Font_Bold                           = saData[index++];
		this.e_EMX_View_Definition_Is_Font_Italic                         = saData[index++];
		this.e_EMX_View_Definition_Outline_Width                          = saData[index++];
		this.e_EMX_View_Definition_Outline_Color                          = saData[index++];
		this.e_EMX_View_Definition_Outline_Style                          = saData[index++];
		this.e_EMX_View_Definition_Fill_Color1                            = saData[index++];
		this.e_EMX_View_Definition_Fill_Color2                            = saData[index++];
		this.e_EMX_View_Definition_Fill_Transparency                      = saData[index++];
		this.e_EMX_Cached_View_Fill_Color1                                = saData[index++];
		this.e_EMX_Cached_View_Fill_Color2                                = saData[index++];
		this.e_EMX_Cached_View_Fill_Transparency                          = saData[index++];
		this.e_EMX_Cached_View_Outline_Style                              = saData[index++];
		this.e_EMX_Cached_View_Outline_Color                              = saData[index++];
		this.e_EMX_Cached_View_Outline_Width                              = saData[index++];
		this.e_EMX_Cached_View_Font_Moniker                               = saData[index++];
		this.e_EMX_Cached_View_Font_Name                                  = saData[index++];
		this.e_EMX_Cached_View_Font_Size                                  = saData[index++];
		this.e_EMX_Cached_View_Font_Color                                 = saData[index++];
		this.e_EMX_Cached_View_Is_Font_Bold                               = saData[index++];
		this.e_EMX_Cached_View_Is_Font_Italic                             = saData[index++];
		this.e_EMX_Cached_View_Font_Strikethrough                         = saData[index++];
		this.e_EMX_Cached_View_Font_Underscore                            = saData[index++];
		this.e_EMX_Cached_View_Definition_Outline_Width                   = saData[index++];
		this.e_EMX_Cached_View_Definition_Outline_Color                   = saData[index++];
		this.e_EMX_Cached_View_Definition_Outline_Style                   = saData[index++];
		this.e_EMX_Cached_View_Definition_Fill_Color1                     = saData[index++];
		this.e_EMX_Cached_View_Definition_Fill_Color2                     = saData[index++];
		this.e_EMX_Cached_View_Definition_Fill_Transparency               = saData[index++];
		this.e_EMX_Annotation_Fill_Color1                                 = saData[index++];
		this.e_EMX_Annotation_Fill_Color2                                 = saData[index++];
		this.e_EMX_Annotation_Fill_Transparency                           = saData[index++];
		this.e_EMX_Annotation_Outline_Style                               = saData[index++];
		this.e_EMX_Annotation_Outline_Color                               = saData[index++];
		this.e_EMX_Annotation_Outline_Width                               = saData[index++];
		this.e_EMX_Annotation_Line_Color                                  = saData[index++];
		this.e_EMX_Annotation_Line_Width                                  = saData[index++];
		this.e_EMX_Annotation_Font_Moniker                                = saData[index++];
		this.e_EMX_Annotation_Font_Name                                   = saData[index++];
		this.e_EMX_Annotation_Font_Size                                   = saData[index++];
		this.e_EMX_Annotation_Font_Color                                  = saData[index++];
		this.e_EMX_Annotation_Is_Font_Bold                                = saData[index++];
		this.e_EMX_Annotation_Is_Font_Italic                              = saData[index++];
		this.e_EMX_Annotation_Font_Strikethrough                          = saData[index++];
		this.e_EMX_Annotation_Font_Underscore                             = saData[index++];
		this.e_EMX_Annotation_Text_Horizontal_Alignment                   = saData[index++];
		this.e_EMX_Annotation_Text_Vertical_Alignment                     = saData[index++];
		this.e_EMX_UDP_Instance_Groups                                    = saData[index++];
		this.e_EMX_UDP_Instance                                           = saData[index++];
		this.e_EMX_Compress_Values_Array                                  = saData[index++];
		this.e_EMX_Compress                                               = saData[index++];
		this.e_EMX_Is_Column_Compressed                                   = saData[index++];
		this.e_EMX_Char_Case                                              = saData[index++];
		this.e_EMX_Upper_Case                                             = saData[index++];
		this.e_EMX_Format                                                 = saData[index++];
		this.e_EMX_Display_Format_Groups                                  = saData[index++];
		this.e_EMX_Display_Format                                         = saData[index++];
		this.e_EMX_Display_FormatProps                                    = saData[index++];
		this.e_EMX_Hide_in_Logical                                        = saData[index++];
		this.e_EMX_Hide_in_Physical                                       = saData[index++];
		this.e_EMX_Many_To_Many_Transform_Groups                          = saData[index++];
		this.e_EMX_Many_To_Many_Transform                                 = saData[index++];
		this.e_EMX_Many_To_Many_TransformProps                            = saData[index++];
		this.e_EMX_MTM_Association_Table                                  = saData[index++];
		this.e_EMX_MTM_Relationship_1                                     = saData[index++];
		this.e_EMX_MTM_Relationship_2                                     = saData[index++];
		this.e_EMX_Scratch_MTM_ManyToMany_Relationship                    = saData[index++];
		this.e_EMX_Many_To_Many_Relationship                              = saData[index++];
		this.e_EMX_Target_of_Transform_Array                              = saData[index++];
		this.e_EMX_Target_of_Transform                                    = saData[index++];
		this.e_EMX_Source_of_Transform_Array                              = saData[index++];
		this.e_EMX_Source_of_Transform                                    = saData[index++];
		this.e_EMX_Source_View_Objects_Ref_Array                          = saData[index++];
		this.e_EMX_Source_View_Objects_Ref                                = saData[index++];
		this.e_EMX_Target_View_Objects_Ref_Array                          = saData[index++];
		this.e_EMX_Target_View_Objects_Ref                                = saData[index++];
		this.e_EMX_Oracle_Is_Public_Synonym                               = saData[index++];
		this.e_EMX_Oracle_Tablespace_Groups                               = saData[index++];
		this.e_EMX_Oracle_Tablespace                                      = saData[index++];
		this.e_EMX_Oracle_TablespaceProps                                 = saData[index++];
		this.e_EMX_Oracle_Regular_Storage_Ref                             = saData[index++];
		this.e_EMX_Oracle_Physical_Storage_Groups                         = saData[index++];
		this.e_EMX_Oracle_Physical_Storage                                = saData[index++];
		this.e_EMX_Oracle_Physical_StorageProps                           = saData[index++];
		this.e_EMX_Oracle_Tablespace_Ref                                  = saData[index++];
		this.e_EMX_Oracle_Tablespace_Usage_Type                           = saData[index++];
		this.e_EMX_Discriminator_Attributes_Ref_Array                     = saData[index++];
		this.e_EMX_Discriminator_Attributes_Ref                           = saData[index++];
		this.e_EMX_Sequence_Groups                                        = saData[index++];
		this.e_EMX_Sequence                                               = saData[index++];
		this.e_EMX_SequenceProps                                          = saData[index++];
		this.e_EMX_Min_On                                                 = saData[index++];
		this.e_EMX_Max_On                                                 = saData[index++];
		this.e_EMX_Min_Val                                                = saData[index++];
		this.e_EMX_Max_Val                                                = saData[index++];
		this.e_EMX_Cache_Identity_Column_Values                           = saData[index++];
		this.e_EMX_Cache_Capacity                                         = saData[index++];
		this.e_EMX_Cache_On                                               = saData[index++];
		this.e_EMX_Increment                                              = saData[index++];
		this.e_EMX_Initial                                                = saData[index++];
		this.e_EMX_Cycle_On                                               = saData[index++];
		this.e_EMX_Model_Source_Groups                                    = saData[index++];
		this.e_EMX_Model_Source                                           = saData[index++];
		this.e_EMX_Model_SourceProps                                      = saData[index++];
		this.e_EMX_Source_Name                                            = saData[index++];
		this.e_EMX_Source_Model_Long_Id                                   = saData[index++];
		this.e_EMX_Source_ID_in_Object_Map_Array                          = saData[index++];
		this.e_EMX_Target_ID_in_Object_Map_Array                          = saData[index++];
		this.e_EMX_Source_ID_in_Object_Map                                = saData[index++];
		this.e_EMX_Target_ID_in_Object_Map                                = saData[index++];
		this.e_EMX_SQLServer_Database_Groups                              = saData[index++];
		this.e_EMX_SQLServer_Database                                     = saData[index++];
		this.e_EMX_SQLServer_DatabaseProps                                = saData[index++];
		this.e_EMX_SQLServer_Filegroup_Groups                             = saData[index++];
		this.e_EMX_SQLServer_Filegroup                                    = saData[index++];
		this.e_EMX_SQLServer_FilegroupProps                               = saData[index++];
		this.e_EMX_SQLServer_Filegroup_Ref                                = saData[index++];
		// The six identity reads at 568 to 573 come after the SQLServer block and before the EM2
		// reads. Their entries repeat sequence names, so only position separates, for example,
		// e_EMX_Generated_Starting_Value (569) from e_EMX_Initial (550), both named
		// "Starting_Value".
		this.e_EMX_Generated_Identity                                     = saData[index++];
		this.e_EMX_Generated_Starting_Value                               = saData[index++];
		this.e_EMX_Generated_Increment_By                                 = saData[index++];
		this.e_EMX_Generated_Is_Cycle_On                                  = saData[index++];
		this.e_EMX_Generated_Min_Value                                    = saData[index++];
		this.e_EMX_Generated_Max_Value                                    = saData[index++];
		this.e_EM2_Model_Proxy_Object                                     = saData[index++];
		this.e_EM2_Model_Proxy_ObjectProps                               = saData[index++];
		this.e_EM2_Proxied_Object_Id                                     = saData[index++];
		this.e_EM2_Name                                                  = saData[index++];
		this.e_EM2_Long_Id                                               = saData[index++];
		// This statement and the next read slots 579 and 580, both named "Schema_Groups" in MDD_9.
		// Which value lands in the UDP field and which in the EMX field is decided by this
		// statement order alone. The same holds for the two Teradata_Database_Groups reads at 584
		// and 585.
		this.e_UDP_Schema_Groups                                     = saData[index++];
		this.e_EMX_Schema_Groups                                          = saData[index++];
		this.e_EMX_Schema                                                 = saData[index++];
		this.e_EMX_SchemaProps                                            = saData[index++];
		this.e_EMX_Schema_Ref                                             = saData[index++];
		this.e_UDP_Teradata_Database_Groups                          = saData[index++];
		this.e_EMX_Teradata_Database_Groups                               = saData[index++];
		this.e_EMX_Teradata_Database                                      = saData[index++];
		this.e_EMX_Teradata_DatabaseProps                                 = saData[index++];
		this.e_EMX_Teradata_Database_Ref                                  = saData[index++];
		this.e_EMX_Teradata_Character_Set_Type                            = saData[index++];
		this.e_EMX_Teradata_Partitioning_Expression                       = saData[index++];
		this.e_EMX_Teradata_Row_Control                                   = saData[index++];
		this.e_EMX_Is_Primary_Index                                       = saData[index++];
		this.e_EMX_Collation_Name                                         = saData[index++];
		this.e_EMX_History_List_Array                                     = saData[index++];
		this.e_EMX_History_List                                           = saData[index++];
		this.e_EMX_Modification_Time                                      = saData[index++];
		this.e_EMX_Modifier                                               = saData[index++];
		this.e_EMX_Status                                                 = saData[index++];
		// This is the last read, slot 599, named "Note_Importance". index ends at 600, equal to
		// MDD_9.length and to the number of fields. Those three numbers have to stay equal
		// whenever a slot is added or removed.
		this.e_EMX_Note_Importance                                        = saData[index++];
	} // constructor

	/**
	 * The erwin9 XML element and attribute names, in the order the constructor reads its values.
	 */
	public static final String[] MDD_9 = {
		// SECTION 1 -- TOP LEVEL
		"ERwin","FileVersion","Format","UDP:UDP_Definition_Groups","Attribute_Groups","Entity_Groups","Default_Groups",
		"Domain_Groups","Key_Group_Groups","Model_Groups","Relationship_Groups","Subject_Area_Groups","Validation_Rule_Groups",
		"Cached_View_Groups","Stored_Procedure_Groups","View_Groups","Synonym_Groups","Sequence_Groups","Trigger_Groups","Oracle_Directory_Groups",
		// SECTION 2 -- UDP
		"Property_Type","Property_TypeProps","Definition","Name","Long_Id",
		"Data_Type","tag_Is_Prefetch","tag_Is_Locally_Defined","tag_Is_Logical",
		"tag_Is_Physical","tag_Udp_Data_Type","tag_Udp_Default_Value","tag_Udp_Owner_Type",
		"tag_Udp_Values_List","tag_Order","tag_Is_Scalar",
		// SECTION 3 -- NORMAL ENTITY
		"EMX:Model","Model_Type","Target_Server","Target_Server_Version",
		"Target_Server_Minor_Version","Name","Long_Id","Type","Author",
		"DBMS_Major_Version","DBMS_Minor_Version","Target_Server_And_Version_Array","Target_Server_And_Version","Is_Dimensional",
		"Logical_Notation_Type","Physical_Notation_Type","Definition","Note_List_Array","Note_List",
		"Extended_Notes_Groups","Extended_Notes","Extended_NotesProps","HandleNonPrintableChar","Comment",
		"Text","ModelEnvProps","ModelProps","Attribute",
		// SECTION 4 -- ATTRIBUTE
		"id","name","Tool",
		"ReadOnly","Derived","AttributeProps","Prohibit_Default_Constraint_Inheritance",
		"Prohibit_Check_Constraint_Inheritance","Physical_Name","Constraint_Name","Is_Physical_Only",
		"Is_Logical_Only","Null_Option_Type","Is_Required","System_Name",
		"Label","Header","Display_Format_String","Display_Informat_Name","Entity_Groups",
		// SECTION 5 -- ENTITY
		"Entity","EntityProps","Initial_Row_Count","Max_Rows","Growth_By_Month","Schema_Name","Dimensional_Notation_Role_Type",
		"Dimensional_Notation_Update_Type","Attributes_Order_Ref_Array","Attributes_Order_Ref","Physical_Columns_Order_Ref_Array","Physical_Columns_Order_Ref",
		"Columns_Order_Ref_Array","Columns_Order_Ref","index","Attribute_Groups",
		// SECTION 6 -- ATRIBUTE GROUP - KEY GROUP - KEY GROUP MEMBER
		"Key_Group_Groups","Key_Group","Key_GroupProps","Key_Group_Type","UDB_Percent_Free",
		"Do_Not_Generate","Is_Unique","Is_Clustered","Key_Group_Members_Order_Ref_Array","Key_Group_Members_Order_Ref",
		"Index_Members_Order_Ref_Array","Index_Members_Order_Ref","Key_Group_Member_Groups","Key_Group_Member","Key_Group_MemberProps",
		"Attribute_Ref","Key_Group_Sort_Order","DB2_Index_Member_Sort_Order","Key_Group_Member_Order",
		"Index_Member_Order","Parent_Key_Group_Member_Ref","Proxy_Short_Id",
		// SECTION 7 -- DOMAIN AND DEFAULT
		"Domain_Groups","Domain","DomainProps","Built_In_Id","Physical_Data_Type",
		"Logical_Data_Type",
		"Parent_Domain_Ref","Generate_As_User_Defined_Type","Default_Groups","Default",
		"DefaultProps","Server_Value","Generate_Using_Bind","Is_Not_Server_Side",
		// SECTION 8 -- VALIDATION RULES
		"Validation_Rule_Groups","Validation_Rule","Validation_RuleProps","Validation_Rule_Min_Value","Validation_Rule_Max_Value",
		"Invert_Expression","Quote_Value","Valid_Value_Groups","Valid_Value","Valid_ValueProps",
		"Value_Display_Name","Object_Order","Default_Constraint_Usage_Groups","Default_Constraint_Usage","Default_Constraint_UsageProps",
		"Default_Ref","Check_Constraint_Usage_Groups","Check_Constraint_Usage","Check_Constraint_UsageProps",
		"Validation_Rule_Ref","Parent_Check_Constraint_Usage_Ref",
		// SECTION 9 -- SUBJECT AREA AND ER DIAGRAM
		"Subject_Area_Groups","Subject_Area","Subject_AreaProps",
		"User_Attached_Objects_Ref","User_Attached_Objects_Ref_Array","Auto_Attached_Objects_Ref","Auto_Attached_Objects_Ref_Array",
		"Referenced_Relationships_Ref_Array","ER_Diagram_Groups","ER_Diagram","ER_DiagramProps",
		"Alignment_Grid_Spacing","Max_View_Expression_Display_Length","Max_Definition_Display_Length","Show_Migrated_Attributes",
		"Display_DW_Icons","Display_Shadow","Shadow_Width","Shadow_Height",
		"Selection_Grips_Color","Display_FK_Designator_Logical","Display_FK_Designator_Physical","Display_PK_Designator_Logical","Display_PK_Designator_Physical",
		"Display_AK_Logical","Display_AK_Physical","Display_Level_Logical",
		"Display_Level_Physical","Display_Relationships","Display_Relationship_Name_Logical","Display_Relationship_Name_Physical",
		"Display_Rolenames","Display_Split_Relationship_Names","Display_Child_To_Parent_Verb_Phrase","Display_Parent_To_Child_Verb_Phrase",
		"Display_Cardinality_Logical","Display_Cardinality_Physical","Display_Datatype_Logical","Display_Datatype_Physical","Display_Domain_Logical","Display_Domain_Physical",
		"Display_Attribute_Null_Option","Display_Table_Column_Nulls","Display_Subtype_Discriminator_Logical","Display_Owner",
		// SECTION 10 -- ER DIAGRAM DISPLAY AND SHAPES
		"User_Formatted_Name","User_Formatted_Physical_Name","Show_Background","Show_Callout",
		"Line_Orientation","Display_Lines_On_Top","Display_Views","Display_View_Relationships",
		"Display_View_Column_Data_Type","Display_View_Column_Null_Option","Display_View_Column_Expressions","Display_Ungenerated_Indexes",
		"Display_Ungenerated_Relationships","Display_Ungenerated_Tables","Display_Ungenerated_Views","Display_Datatype_Using_Domain_Physical",
		"Show_Attributes_As_Grid","Align_Grid_Color","ER_Diagram_Fill_Color1","ER_Diagram_Fill_Color2",
		"ER_Diagram_Fill_Gradient_Slope","ER_Diagram_Fill_Gradient_Style","ER_Diagram_Fill_Moniker","ER_Diagram_Fill_Pattern_Style",
		"ER_Diagram_Fill_Style","ER_Diagram_Fill_Transparency","Logical_Physical_View_Mode",
		"ER_Model_Shape_Groups","ER_Model_Shape","ER_Model_ShapeProps","Shape_Groups",
		"Shape","ShapeProps","Shapes_Ref_Array","Shapes_Ref",
		"Annotation_Groups","Annotation","AnnotationProps",
		// SECTION 11 -- SHAPE CONNECTORS, VIEWS, DATA SOURCES, ORACLE DIRECTORIES AND THEMES
		"Child_Shape_Ref","Parent_Shape_Ref","Parent_Connector_Point",
		"Child_Connector_Point","Model_Object_Ref","Anchor_Point","Anchor_Point_2",
		"Relationship_Parent_To_Child_Offset","Relationship_Child_To_Parent_Offset","Relationship_Parent_To_Child_Point","Relationship_Child_To_Parent_Point",
		"Is_Connector","Fixed_Size_Point","View_Groups","View",
		"ViewProps","Data_Source_Object_Groups","Data_Source_Object","Data_Source_ObjectProps",
		"Data_Source_DBMS_Type","Data_Source_DBMS_Version","Data_Source_Type","Data_Source_Table_Groups",
		"Data_Source_Table","Data_Source_TableProps","Schema_Name","Data_Source_Column_Groups",
		"Data_Source_Column","Data_Source_ColumnProps","Data_Sources_Ref_Array","Data_Sources_Ref",
		"Data_Source_Comment","Oracle_Directory_Groups","Oracle_Directory","Oracle_DirectoryProps",
		"Dependent_Objects_Ref","Path","Oracle_Location_Groups","Oracle_Location",
		"Oracle_LocationProps","Oracle_Directory_Ref","Theme_Groups","Theme","ThemeProps","Theme_Ref",
		// SECTION 12 -- CACHED VIEW AND PROCEDURE AND RELATIONSHIP OBJECTS PROPERTY ELEMENTS
		"Cached_View_Groups","Cached_View","Cached_ViewProps","Group_By_Clause",
		"Having_Clause","Order_By_Clause","Where_Clause","User_Defined_SQL","Select_Type",
		"View_Expression","Parent_Attribute_Ref","Parent_Relationship_Ref","Relationship_Groups",
		"Relationship","RelationshipProps","Cardinality","Cardinality_Value","Parent_Entity_Ref","Null_Option_Type",
		"Child_Entity_Ref","Relationship_Sequence","Alias_Name","Stored_Procedure_Groups",
		"Stored_Procedure","Stored_ProcedureProps","Template_Code","Trigger_Groups",
		"Trigger","TriggerProps","Trigger_Fire_Type","Trigger_Body",
		"Stored_Procedures_Ref","Stored_Procedures_Ref_Array","Synonym_Groups","Synonym",
		"SynonymProps","Remote_Object_Name","Subtype_Symbol_Groups","Subtype_Symbol",
		"Subtype_SymbolProps","Subtype_Discriminator_Ref","Relationships_Ref_Array","Relationships_Ref",
		"Z_Order_Ref_Array","Z_Order_Ref","Mid_Point_Of_Relationship_Point","Bend_Points_Array","NullValue","Bend_Points","Relationship_Ref","Is_User_Controlled_Path",
		"Child_Connection_Position","Parent_Connection_Position","Key_Group_Ref",
		// SECTION 13 -- RELATIONSHIP RULES AND DISPLAY STYLES
		"Child_To_Parent_Verb_Phrase","Parent_To_Child_Verb_Phrase","Parent_Update_Rule","Parent_Delete_Rule",
		"Parent_Insert_Rule","Child_Update_Rule","Child_Delete_Rule","Child_Insert_Rule",
		"Logical_Lead_Attribute_Ref","Physical_Lead_Attribute_Ref","General_Fill_Color1","General_Fill_Color2",
		"General_Fill_Transparency","General_Outline_Style","General_Outline_Color","General_Outline_Width","General_Font_Moniker","General_Font_Name",
		"General_Font_Size","General_Font_Color","General_Is_Font_Bold","General_Is_Font_Italic","General_Font_Strikethrough",
		"General_Font_Underscore","General_Line_Color","General_Line_Width","Entity_Fill_Color1",
		"Entity_Fill_Color2","Entity_Fill_Transparency","Entity_Outline_Style","Entity_Outline_Color",
		"Entity_Outline_Width","Entity_Font_Moniker","Entity_Font_Name","Entity_Font_Size",
		"Entity_Font_Color","Entity_Is_Font_Bold","Entity_Is_Font_Italic","Entity_Font_Strikethrough",
		"Entity_Font_Underscore","Entity_Owned_Attribute_Font_Name","Entity_Owned_Attribute_Font_Size","Entity_Owned_Attribute_Is_Font_Bold",
		"Entity_Owned_Attribute_Is_Font_Italic","Entity_Owned_Attribute_Font_Strikethrough","Entity_Owned_Attribute_Font_Underscore","Entity_FK_Attribute_Font_Name",
		"Entity_FK_Attribute_Font_Size","Entity_FK_Attribute_Font_Strikethrough","Entity_FK_Attribute_Font_Underscore","Entity_FK_Attribute_Is_Font_Bold",
		"Entity_FK_Attribute_Is_Font_Italic","Entity_Definition_Font_Name","Entity_Definition_Font_Size","Entity_Definition_Font_Strikethrough",
		"Entity_Definition_Font_Underscore","Entity_Definition_Is_Font_Bold","Entity_Definition_Is_Font_Italic","Entity_Definition_Outline_Color",
		"Entity_Definition_Outline_Width","Entity_Definition_Outline_Style","Entity_Definition_Fill_Color1","Entity_Definition_Fill_Color2",
		"Entity_Definition_Fill_Transparency","Relationship_Line_Color","Relationship_Line_Color_Inherited_From_Parent","Relationship_Line_Width",
		"Relationship_Font_Moniker","Relationship_Font_Name","Relationship_Font_Size","Relationship_Font_Color",
		"Relationship_Is_Font_Bold","Relationship_Is_Font_Italic","Relationship_Font_Strikethrough","Relationship_Font_Underscore",
		"Subtype_Symbol_Fill_Color1","Subtype_Symbol_Fill_Color2","Subtype_Symbol_Fill_Transparency","Subtype_Symbol_Line_Color",
		"Subtype_Symbol_Line_Color_Inherited_From_Parent","Subtype_Symbol_Line_Width","Subtype_Symbol_Font_Moniker","Subtype_Symbol_Font_Name",
		"Subtype_Symbol_Font_Size","Subtype_Symbol_Font_Color","Subtype_Symbol_Is_Font_Bold","Subtype_Symbol_Is_Font_Italic",
		"Subtype_Symbol_Font_Strikethrough","Subtype_Symbol_Font_Underscore","View_Fill_Color1","View_Fill_Color2",
		"View_Fill_Transparency","View_Outline_Style","View_Outline_Color","View_Outline_Width","View_Font_Moniker","View_Font_Name",
		"View_Font_Size","View_Font_Color","View_Is_Font_Bold","View_Is_Font_Italic",
		"View_Font_Strikethrough","View_Font_Underscore","View_Owned_Attribute_Font_Name","View_Owned_Attribute_Font_Size",
		"View_Owned_Attribute_Font_Strikethrough","View_Owned_Attribute_Font_Underscore","View_Owned_Attribute_Is_Font_Bold","View_Owned_Attribute_Is_Font_Italic",
		"View_Definition_Font_Name","View_Definition_Font_Size","View_Definition_Font_Strikethrough","View_Definition_Font_Underscore",
		"View_Definition_Is_Font_Bold","View_Definition_Is_Font_Italic","View_Definition_Outline_Width","View_Definition_Outline_Color",
		"View_Definition_Outline_Style","View_Definition_Fill_Color1","View_Definition_Fill_Color2","View_Definition_Fill_Transparency",
		"Cached_View_Fill_Color1","Cached_View_Fill_Color2","Cached_View_Fill_Transparency","Cached_View_Outline_Style",
		"Cached_View_Outline_Color","Cached_View_Outline_Width","Cached_View_Font_Moniker","Cached_View_Font_Name",
		"Cached_View_Font_Size","Cached_View_Font_Color","Cached_View_Is_Font_Bold","Cached_View_Is_Font_Italic",
		"Cached_View_Font_Strikethrough","Cached_View_Font_Underscore","Cached_View_Definition_Outline_Width","Cached_View_Definition_Outline_Color",
		"Cached_View_Definition_Outline_Style","Cached_View_Definition_Fill_Color1","Cached_View_Definition_Fill_Color2","Cached_View_Definition_Fill_Transparency",
		"Annotation_Fill_Color1","Annotation_Fill_Color2","Annotation_Fill_Transparency","Annotation_Outline_Style",
		"Annotation_Outline_Color","Annotation_Outline_Width","Annotation_Line_Color","Annotation_Line_Width",
		"Annotation_Font_Moniker","Annotation_Font_Name","Annotation_Font_Size","Annotation_Font_Color",
		"Annotation_Is_Font_Bold","Annotation_Is_Font_Italic","Annotation_Font_Strikethrough","Annotation_Font_Underscore",
		"Annotation_Text_Horizontal_Alignment","Annotation_Text_Vertical_Alignment",
		// SECTION 14 -- UDP INSTANCE, COMPRESSION, DISPLAY FORMAT AND MANY TO MANY TRANSFORM
		"UDP_Instance_Groups","UDP_Instance","Compress_Values_Array","Compress_Values",
		"Is_Column_Compressed","Character_Case_Type","Store_In_Uppercase","Display_Format_Ref",
		"Display_Format_Groups","Display_Format","Display_FormatProps","Hide_In_Logical",
		"Hide_In_Physical","Many_To_Many_Transform_Groups","Many_To_Many_Transform","Many_To_Many_TransformProps",
		"Many_To_Many_Association_Table_Ref","Relationship_1_Ref","Relationship_2_Ref","Scratch_Many_To_Many_Relationship_Ref",
		"Many_To_Many_Relationship_Ref","Target_Of_Transforms_Ref_Array","Target_Of_Transforms_Ref","Source_Of_Transforms_Ref_Array",
		"Source_Of_Transforms_Ref","Source_View_Objects_Ref_Array","Source_View_Objects_Ref","Target_View_Objects_Ref_Array","Target_View_Objects_Ref",
		// SECTION 15 -- ORACLE SYNONYM, TABLESPACE AND STORAGE
		"Oracle_Is_Public_Synonym","Oracle_Tablespace_Groups","Oracle_Tablespace","Oracle_TablespaceProps",
		"Oracle_Regular_Storage_Ref","Oracle_Physical_Storage_Groups","Oracle_Physical_Storage","Oracle_Physical_StorageProps",
		"Oracle_Tablespace_Ref","Oracle_Tablespace_Usage_Type",
		// SECTION 16 -- DISCRIMINATOR ATTRIBUTES
		"Discriminator_Attributes_Ref_Array","Discriminator_Attributes_Ref",
		// SECTION 17 -- COMMON SEQUENCE OBJECTS PROPERTY ELEMENTS
		"Sequence_Groups","Sequence","SequenceProps","Is_Min",
		"Is_Max","Min_Value","Max_Value","Cache_Identity_Column_Values",
		"Cache_Capacity","Is_Cache_On","Increment_By","Starting_Value",
		// SECTION 18 -- MODEL SOURCE AND DATABASE OBJECTS PROPERTY ELEMENTS
		"Is_Cycle_On","Model_Source_Groups","Model_Source","Model_SourceProps",
		"Source_Name","Source_Model_Long_Id","Object_Map_Source_Long_Ids_Array","Object_Map_Target_Long_Ids_Array",
		"Object_Map_Source_Long_Ids","Object_Map_Target_Long_Ids","SQLServer_Database_Groups","SQLServer_Database",
		"SQLServer_DatabaseProps","SQLServer_Filegroup_Groups","SQLServer_Filegroup","SQLServer_FilegroupProps",
		"SQLServer_Filegroup_Ref",
		// SECTION 19 -- IDENTITY COLUMN
		"Is_Identity_Column","Starting_Value","Increment_By","Is_Cycle_On",
		"Min_Value","Max_Value",
		// SECTION 20 -- Model Proxy Object
		"EM2:Model_Proxy_Object","Model_Proxy_ObjectProps","Proxied_Object_Id","Name",
		"Long_Id",
		// SECTION 21 COMMON Schema AND Schema_Groups PROPERTY ELEMENTS
		"Schema_Groups",
		"Schema_Groups","Schema","SchemaProps","Schema_Ref",
		// SECTION 22 COMMON Teradata_Databse AND Teradata_Database_Groups PROPERTY ELEMENTS
		"Teradata_Database_Groups",
		"Teradata_Database_Groups","Teradata_Database","Teradata_DatabaseProps",
		"Teradata_Database_Ref","Teradata_Character_Set_Type","Teradata_Partitioning_Expression",
		"Teradata_Row_Control","Is_Primary_Index","Collation_Name","History_List_Array","History_List",
		"Modification_Time","Modifier","Status","Note_Importance" };
} // Class Erwin9Xml
