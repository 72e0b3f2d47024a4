package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Used when a feature contains a group Tag.
 * <br> Contains the information of the group and all underlying groups, which can then be parsed for their expressions */
public class TableauGroupFilter {
    /** Used to store the parent Group Filter, useful if an expression is dependent on a previous expressions outcome */
    private TableauGroupFilter _parentGroupFilter;

    /** This object is the expression that will be used to generated the full group Expression string
     *
     */
    public static class GroupExpression {

        /** Used to store the type of the expression
         * @see ExpressionType */
        private ExpressionType _expressionType;

        /** Stores the expression */
        private String _expression;

        /** This enum represents the different types of expressions
         * <br>Field Selection = {@link ExpressionType#SelectFields}
         * <br>Condition = {@link ExpressionType#Condition}
         * <br>Condition In = {@link ExpressionType#Condition_In}
         * <br>Condition Range = {@link ExpressionType#Condition_Range}
         * <br>Order Expression = {@link ExpressionType#Order}
         * <br>Limit Expression = {@link ExpressionType#Limit}
         * <br>Formula Expression = {@link ExpressionType#Formula}*/
        public enum ExpressionType {
            /** Field Selection */
            SelectFields,
            /** Condition */
            Condition,
            /** Condition In */
            Condition_In,
            /** Condition Range */
            Condition_Range,
            /** Order Expression */
            Order,
            /** Limit Expression */
            Limit,
            /** Formula Expression */
            Formula
        }

        /** @return ExpressionType Returns the {@link ExpressionType type of the expression} */
        public ExpressionType getExpressionType() {
            return _expressionType;
        }

        /** @param type Sets the {@link ExpressionType type of the expression} */
        public void setExpressionType(ExpressionType type) {
            _expressionType = type;
        }

        /** @return String Returns the expression */
        public String getExpression() {
            return _expression;
        }

        /** @param expression Sets the expression to a {@link String} */
        public void setExpression(String expression) {
            // replaceAll takes a regex, but "%null%" has no metacharacters, so every occurrence is
            // replaced literally. A null argument throws NullPointerException.
            _expression = expression.replaceAll("%null%", "null");
        }
    }

    /** Used to hold the attribute key and values of the group filter */
    private Map<String, String> _attributes = new HashMap<>();

    /** Used to store the filters of the filter, used to recursively store the filters one under another. Creating a Layer-like structure in the groups */
    private List<TableauGroupFilter> _groupFilters = new ArrayList<>();

    /** @return {@link Map} Returns the {@link #_attributes group attributes} of the group as a {@link Map map}*/
    Map<String, String> getAttributes() {
        return _attributes;
    }

    /** Adds a new key/value pair to the attributes {@link Map map} */
    public void AddAttribute(String key, String value) {
        // Null values are dropped, never stored, so containsAttribute can call equals on any value
        // it finds.
        if (value != null)
            _attributes.put(key, value);
    }

    /** @return {@link List} Returns the {@link #_groupFilters} as a list */
    List<TableauGroupFilter> getGroupFilters() {
        return _groupFilters;
    }

    /** Used to add a new group filter to the list */
    public void AddGroupFilter(TableauGroupFilter filter) {
        // This does not set the child's parent; setParentGroupFilter has to be called on its own.
        _groupFilters.add(filter);
    }

    /** @return {@link TableauGroupFilter} Returns the {@link #_parentGroupFilter parent group} of the group */
    public TableauGroupFilter getParentGroupFilter() {
        return _parentGroupFilter;
    }

    /** Sets the {@link #_parentGroupFilter parent group} of the group to another {@link TableauGroupFilter} */
    public void setParentGroupFilter(TableauGroupFilter parentGroup) {
        _parentGroupFilter = parentGroup;
    }

    /** @return {@link String} Composes the formula and returns it as a string */
    @Override
    public String toString() {
        // The EnumMap holds at most one expression per type; its iteration order is not relied on,
        // since the composer puts each type at a fixed position.
        Map<GroupExpression.ExpressionType, GroupExpression> expressionMap = new EnumMap<>(GroupExpression.ExpressionType.class); //Map of all expressions without duplicates
        composeFormulaRecursive(expressionMap, this); //Recursively add all expressions to the map
        return composeFormulaFromExpresionMap(expressionMap); //Compose the formula from all expressions
    }

    /** Recursively adds all the expressions to the map */
    private void composeFormulaRecursive(Map<GroupExpression.ExpressionType, GroupExpression> expressionMap, TableauGroupFilter group) {
        // A null result leaves any expression already mapped for that type in place.
        GroupExpression expression = group.getExpression(); // Get the expression of the group filter
        if (expression != null) { //If-condition since some groups dont have any expressions
            // Traversal is depth-first with a parent before its children, so for each type the
            // last group visited wins: a child's Condition replaces its parent's, and a later
            // sibling's replaces an earlier one's.
            expressionMap.put(expression.getExpressionType(), expression); //Add the expression to the map, if a expression of the same type is already in the map it will over write it
        }

        // Children are visited in list order, so the order of AddGroupFilter calls decides which
        // same-type expression survives.
        for (TableauGroupFilter groupFilter : group.getGroupFilters()) { //Recursively gets all expressions from the underlying group filters
            composeFormulaRecursive(expressionMap, groupFilter);
        }
    }

    /** Composes the Expression into a string so it can be processed by the Framework
     *  @param expressionMap {@link Map} <br>Map that has the expression type as
     * key and the expression as value. */
    private String composeFormulaFromExpresionMap(Map<GroupExpression.ExpressionType, GroupExpression> expressionMap) {
        // Parts are appended in the fixed order Formula, _fields, _condition, _limit, joined by ",
        // " and wrapped in one pair of parentheses. Example: Formula _intersection(t.a,t.b) and
        // Condition x > 1 give (_intersection(t.a,t.b), _condition(x > 1)).
        StringBuilder composedExpression = new StringBuilder(); //The composedExpression variable is used to store the built-up expression

        //Throws values into the composedExpression string
        if (expressionMap.get(GroupExpression.ExpressionType.Formula) != null) {
            composedExpression.append(expressionMap.get(GroupExpression.ExpressionType.Formula).getExpression());
        }

        if (expressionMap.get(GroupExpression.ExpressionType.SelectFields) != null) {
            if (composedExpression.length() != 0) {
                composedExpression.append(", ");
            }
            composedExpression.append("_fields(" + expressionMap.get(GroupExpression.ExpressionType.SelectFields).getExpression() + ")");
        }

        String combinedConditions = combineConditions(expressionMap);
        if(combinedConditions.length() > 0) {
            if (composedExpression.length() != 0) {
                composedExpression.append(", ");
            }
            composedExpression.append("_condition(" + combinedConditions + ")");
        }

        //Limit-Expression contains the combined Limit-Expression & Order-Expression, Order-Expression is optional.
        if (expressionMap.get(GroupExpression.ExpressionType.Limit) != null) {
            if (composedExpression.length() != 0) {
                composedExpression.append(", ");
            }
            // The Limit text already starts with a space, so end "last", count "5" and Order [f]
            // append " _limit( _last(5), _by([f]))".
            composedExpression.append(" _limit(" + expressionMap.get(GroupExpression.ExpressionType.Limit).getExpression());
            // Order is only ever written inside _limit; an Order with no Limit in the map does not
            // appear in the result.
            if (expressionMap.get(GroupExpression.ExpressionType.Order) != null) {
                composedExpression.append(", _by(" + expressionMap.get(GroupExpression.ExpressionType.Order).getExpression() + ")");
            }
            composedExpression.append(")");
        }

        if (composedExpression.length() != 0) { //If the Expression is empty, nothing happens so an empty string will be returned
            composedExpression.insert(0, "(");
            composedExpression.append(")");
        }

        return composedExpression.toString();
    }

    /** Used to fuse the {@link GroupExpression.ExpressionType#Condition_In} & {@link GroupExpression.ExpressionType#Condition_Range} together with the normal condition.
     * It will skip the condition if it doesn't have one and return the fused together conditions's
     * @param expressionMap {@link Map} <br>Map that has the expression type as
     * key and the expression as value. */
    private String combineConditions(Map<GroupExpression.ExpressionType, GroupExpression> expressionMap) {
        // Up to three parts are joined with " and " in the fixed order Condition, Condition_In,
        // Condition_Range, skipping absent ones; with none present the result is "". Example: x >
        // 1 and [f] IN (1,2) give x > 1 and [f] IN (1,2) joined by " and ".
        String composedConditions = "";
        if (expressionMap.get(GroupExpression.ExpressionType.Condition) != null) {
            composedConditions = expressionMap.get(GroupExpression.ExpressionType.Condition).getExpression(); //add condition
        }

        if (expressionMap.get(GroupExpression.ExpressionType.Condition_In) != null) {
            if(composedConditions.length() > 0){ //if statement to prevent "and" being in front of if no condition is available
                composedConditions += " and ";
            }
            composedConditions += expressionMap.get(GroupExpression.ExpressionType.Condition_In).getExpression(); //add Condition_In
        }

        if (expressionMap.get(GroupExpression.ExpressionType.Condition_Range) != null) {
            if(composedConditions.length() > 0){ //if statement to prevent "and" being in front of if no condition is available
                composedConditions += " and ";
            }
            composedConditions += expressionMap.get(GroupExpression.ExpressionType.Condition_Range).getExpression(); //add Condition_Range
        }

        return composedConditions;
    }

    /** Parses the {@link GroupExpression} from the {@link #_attributes attributes} using the corresponding <code>parse[expression_type]()</code> methods
     * @see #parseCombinedSet(List, String) 
     * @see #parseCrossJoin(List) 
     * @see #parseExceptUnion(Boolean, List) 
     * @see #parseFilter() 
     * @see #parseLevelMembers() 
     * @see #parseLimit() 
     * @see #parseRange() 
     * @see #parseUnion(Boolean, List)*/
    private GroupExpression getExpression() { //Expressions are built up with multiple parts. e.g. fields(...), condition(...) construct the final expression
        // AddAttribute never stores a null value, so null here means the key is absent.
        if (_attributes.get("function") == null) //Some groups don't have attributes, those simply will be ignored
            return null;

        GroupExpression expression = null;

        // Branch order matters: "union" and "except" are split on whether user:ui-enumeration
        // exists at all. A union whose enumeration is neither "inclusive" nor "exclusive" yields
        // null instead of reaching a later branch.
        if (_attributes.get("function").equals("union") && _attributes.containsKey("user:ui-enumeration")) { //parse union IN expression (e.g customerid IN (1,2,3))
            if (TableauUtil.containsAttribute(_attributes, "user:ui-enumeration", "inclusive")) {
                expression = parseUnion(true, _groupFilters);
            }
            else if (TableauUtil.containsAttribute(_attributes, "user:ui-enumeration", "exclusive")) {
                expression = parseUnion(false, _groupFilters);
            }
        }
        else if ((_attributes.get("function").equals("union") || _attributes.get("function").equals("intersection") ||
                _attributes.get("function").equals("except")) && !_attributes.containsKey("user:ui-enumeration")) { //parse combined sets (e.g. _intersection(field1,field2))
            expression = parseCombinedSet(_groupFilters, _attributes.get("function"));
        }
        else if (_attributes.get("function").equals("filter")) { //parse general Expression
            expression = parseFilter();
        }
        else if (_attributes.get("function").equals("level-members") && TableauUtil.containsAttribute(_attributes, "user:ui-enumeration", "all")) { //parse members expression (e.g. _fields(eva_standarad_artist.artistid))
            expression = parseLevelMembers();
        }
        else if (_attributes.get("function").equals("crossjoin")) { //Calculated field expression (e.g. _fields(field1,field2))
            expression = parseCrossJoin(_groupFilters);
        }
        else if (_attributes.get("function").equals("range")) { //Range expression (e.g. _range(field,1,4))
            expression = parseRange();
        }
        else if (_attributes.get("function").equals("end")) { //Limit expression (e.g. _last(5)
            expression = parseLimit();
        }
        else if (_attributes.get("function").equals("order")) { //Order expression (e.g. _by(field))
            expression = parseOrder();
        }
        else if (_attributes.get("function").equals("except") && _attributes.containsKey("user:ui-enumeration")) {
            if (TableauUtil.containsAttribute(_attributes, "user:ui-enumeration", "inclusive"))
                expression = parseExceptUnion(true, _groupFilters);
            else if (TableauUtil.containsAttribute(_attributes, "user:ui-enumeration", "exclusive"))
                expression = parseExceptUnion(false, _groupFilters);
        }

        // level-members without enumeration "all", and any function value not listed above, reach
        // here with expression still null.
        return expression;
    }

    /** Creates new {@link GroupExpression} object with all necessary attributes. (e.g. _by(abc)) */
    private GroupExpression parseOrder() {
        // Returns null when "expression" is absent; the text is kept verbatim apart from the
        // %null% replacement in setExpression.
        GroupExpression expression = null;

        if (_attributes.containsKey("expression")) {
            expression = new GroupExpression();
            expression.setExpressionType(GroupExpression.ExpressionType.Order);
            expression.setExpression(_attributes.get("expression"));
        }

        return expression;
    }


    /** Creates new {@link GroupExpression} object with all necessary attributes. (e.g. _last(5))
     * <br><b>Note:</b> this method takes in the count from the expression and sets the limit to that number*/
    private GroupExpression parseLimit() {
        // Both "count" and "end" are required. The "end" value becomes the function name, so end
        // "last" and count "5" give " _last(5)", leading space included.
        GroupExpression expression = null;

        if (_attributes.containsKey("count") && _attributes.containsKey("end")) {
            expression = new GroupExpression();
            expression.setExpressionType(GroupExpression.ExpressionType.Limit);
            expression.setExpression(" _" + _attributes.get("end") + "(" + _attributes.get("count") + ")"); //_last() or _first()
        }

        return expression;
    }

    /** Creates new {@link GroupExpression} object with all necessary attributes. (e.g. _range(level,from,to))
     * <br><b>Note:</b> the dates use in sql_queries double quotes, so Framework uses single quotes instead*/
    private GroupExpression parseRange() {
        // The range is negated unless user:ui-enumeration is exactly "inclusive", which includes
        // the attribute being absent. Only a leading and trailing double quote on from and to turn
        // into single quotes. Example: level [d], from "a", to "b" (double-quoted), inclusive,
        // give _range([d],'a','b').
        GroupExpression expression = null;

        if (_attributes.containsKey("level") && _attributes.containsKey("from") && _attributes.containsKey("to")) {
            expression = new GroupExpression();
            expression.setExpressionType(GroupExpression.ExpressionType.Condition_Range);
            String exp_exclude = "";
            if (!TableauUtil.containsAttribute(_attributes, "user:ui-enumeration", "inclusive")) {
                exp_exclude = "not "; //if attribute user:ui-enumeration is not inclusive, the range is negated
            }
            expression.setExpression(exp_exclude + "_range(" + _attributes.get("level") + "," + TableauUtil.replaceDoubleQuoteWithSingle(_attributes.get("from")) + "," + TableauUtil.replaceDoubleQuoteWithSingle(_attributes.get("to")) + ")");
        }

        return expression;
    }

    /** Creates new {@link GroupExpression} object with all necessary attributes. (e.g. _fields(Table_Field))
     * <br><b>Note:</b> level-members+all means basically "anything"*/
    private GroupExpression parseLevelMembers() {
        GroupExpression expression = null;

        if (_attributes.containsKey("level")) {
            expression = new GroupExpression();
            expression.setExpressionType(GroupExpression.ExpressionType.SelectFields);
            expression.setExpression(_attributes.get("level"));
        }

        return expression;
    }

    /** Creates new {@link GroupExpression} object with all necessary attributes. (e.g. _fields(field1,field2))
     * <br><b>Note:</b> It contains all the fields which are used to calculate the Calculated field.*/
    private GroupExpression parseCrossJoin(List<TableauGroupFilter> groupFilters) { //The crossjoin method is most likely used to create calculations, so here we add the the level-members fields which are used in the calculated field/group
        // Only direct children with function "level-members" count, in list order; their level
        // values are joined with commas, e.g. [a],[b]. Returns null when none matches.
        GroupExpression expression = null;
        String fields = "";

        for (TableauGroupFilter childFilter : groupFilters) {
            if (childFilter == null) continue; //Some group_filters dont have any attributes because they just contain other group_filters. But it still counts towards groupCount.
            Map<String, String> attributes = childFilter.getAttributes();

            if (TableauUtil.containsAttribute(attributes, "function", "level-members")) { //lvl_members, means field is used in calculated field?
                expression = new GroupExpression();
                expression.setExpressionType(GroupExpression.ExpressionType.SelectFields);

                if (!fields.equals("")) {
                    fields += ",";
                }

                fields += attributes.get("level");
            }
        }

        if (expression != null) {
            expression.setExpression(fields);
        }

        return expression;
    }

    /** Creates new {@link GroupExpression} object with all necessary attributes. (e.g. _intersection(Table_Field1,Table_Field2))<br>
     * Types can be: intersection, union, except*/
    private GroupExpression parseCombinedSet(List<TableauGroupFilter> groupFilters, String type) { // e.g. intersection / except
        // Only direct "reference" children add their field attribute. The type is the function
        // value itself, so union, intersection or except give e.g. _intersection(t.a,t.b). Returns
        // null when no child is a reference.
        GroupExpression expression = null;
        String fields = "";

        for (TableauGroupFilter childFilter : groupFilters) {
            if (childFilter == null) continue; //Some group_filters dont have any attributes because they just contain other group_filters. But it still counts towards groupCount.
            Map<String, String> attributes = childFilter.getAttributes();

            if (TableauUtil.containsAttribute(attributes, "function", "reference")) { // if function is reference then we take the field and add it to the combined set, e.g. _intersection(table.field,table.field2)
                expression = new GroupExpression();
                expression.setExpressionType(GroupExpression.ExpressionType.Formula);

                if (!fields.equals("")) {
                    fields += ",";
                }

                fields += attributes.get("field");
            }
        }

        if (expression != null) {
            expression.setExpression("_" + type + "(" + fields + ")");
        }

        return expression;
    }

    /** Creates a new {@link GroupExpression} object to handle exceptions within groups. This allows the framework to apply these exclusions when querying. */
    private GroupExpression parseExceptUnion(Boolean inclusive, List<TableauGroupFilter> groupFilters) {
        // Only the first direct child with function "union" is used, and the members are read from
        // that child's own children; later union children are ignored. Returns null when there is
        // none.
        GroupExpression expression = null;

        for (TableauGroupFilter childFilter : groupFilters) {
            if (childFilter == null) continue; //Some group_filters dont have any attributes because they just contain other group_filters. But it still counts towards groupCount.
            Map<String, String> attributes = childFilter.getAttributes();

            if (TableauUtil.containsAttribute(attributes, "function", "union")) //the first union child holds the members
            {
                expression = parseUnion(inclusive, childFilter.getGroupFilters());
                break;
            }
        }

        return expression;
    }

    /** Creates a new {@link GroupExpression} object for general filtering conditions. This allows the framework to apply these filters when querying data. */
    private GroupExpression parseFilter() {
        GroupExpression expression = null;

        // The filter text becomes a Condition and is later joined with any IN and range parts by "
        // and ".
        if (_attributes.containsKey("expression")) {
            expression = new GroupExpression();
            expression.setExpressionType(GroupExpression.ExpressionType.Condition);
            expression.setExpression(_attributes.get("expression"));
        }

        return expression;
    }

    /** Creates a new {@link GroupExpression} object for handling union. This allows the framework to combine data sets when querying.
     * @param groupFilters {@link List} &lt;{@link TableauGroupFilter}&gt; <br>the group filters you want to parse
     * (e.g. group_filters that contain a member and a level attribute for combining). */
    private GroupExpression parseUnion(Boolean inclusive, List<TableauGroupFilter> groupFilters) {
        GroupExpression expression = null;
        String concatenatedMembers = "";
        String fieldName = "";

        for (TableauGroupFilter childFilter : groupFilters) {
            if (childFilter == null) continue; //Some group_filters dont have any attributes because they just contain other group_filters. But it still counts towards groupCount.
            Map<String, String> attributes = childFilter.getAttributes();

            if (TableauUtil.containsAttribute(attributes, "function", "member") &&
                    attributes.containsKey("member") && attributes.containsKey("level")) {
                expression = new GroupExpression();
                expression.setExpressionType(GroupExpression.ExpressionType.Condition_In);

                // The field name is taken from the first matching member only; the level of later
                // members is ignored.
                if (concatenatedMembers.length() == 0) {
                    concatenatedMembers = TableauUtil.replaceDoubleQuoteWithSingle(attributes.get("member"));
                    fieldName = attributes.get("level");
                }
                else {
                    concatenatedMembers += "," + TableauUtil.replaceDoubleQuoteWithSingle(attributes.get("member"));
                }
            }
        }

        // Done before setExpression so that null members become the upper-case NULL keyword rather
        // than the lower-case text setExpression writes. Example: members "a" (with double quotes)
        // and %null% on level [f], inclusive, give [f] IN ('a',NULL).
        concatenatedMembers = concatenatedMembers.replace("%null%", "NULL");
        String tempExpression;
        if (inclusive) {
            tempExpression = fieldName + " IN (" + concatenatedMembers + ")";
        }
        else {
            tempExpression = fieldName + " NOT IN (" + concatenatedMembers + ")";
        }

        // The IN text is built even when no member matched; it is then discarded and null is
        // returned.
        if (expression != null) {
            expression.setExpression(tempExpression);
        }

        return expression;
    }
}
