/*
 * A package that also links to a glossary model through its GlossaryModel link.
 */
package MITI.sdk;

public class MIRCategory extends MIRPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRCategory.class, 8, MIRPackage.META);
	static final MIRMetaLink L_GLOSSARY_MODEL = META.link(413, "GlossaryModel", 266, false, 2, "Category");
}
