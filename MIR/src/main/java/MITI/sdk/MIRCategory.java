package MITI.sdk;

public class MIRCategory extends MIRNamespace {
	static final MIRMetaClass META = new MIRMetaClass(MIRCategory.class, 8, MIRNamespace.META);
	static final MIRMetaLink L_GLOSSARY_MODEL = META.link(417, "GlossaryModel", 266, false, 2, "Category");
}
