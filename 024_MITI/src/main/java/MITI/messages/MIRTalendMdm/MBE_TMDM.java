/*
 * Defines the fixed set of text literals for the Talend MDM export, as a collection of static
 * constants. It holds a description, three bridge options and six messages. The options are the
 * output file, how enumerations are written (two choices) and a default language (139 choices). Of
 * the messages, one is marked STATUS and five are marked WARNING. Three nested message classes
 * each serve one parameter count (none, two or three strings), and each turns its values into
 * text, a LogEvent or a logger call. At class load, a static block adds the constants to one
 * shared list in declaration order and then calls loadLocalizations on a throwaway instance. The
 * inherited collection code reaches that list through listAllTextLiterals.
 */
package MITI.messages.MIRTalendMdm;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Each constant is public static final, so callers use the fields directly, such as
 * MBE_TMDM.WRN_SKIPPING_ATTRIBUTE.log("A", "B", "C"). Creating an instance is not needed for that.
 * The only instance the shown code creates is the one in the static block, and it is used just for
 * the loadLocalizations call.
 */
public class MBE_TMDM extends TextLiteralsCollection {
  /**
   * This is the one registry that listAllTextLiterals hands out. It is static, so it is shared by
   * every instance and filled only once, by the static block during class initialization. A new
   * constant must be added here as well as declared, or it will not appear in the list the
   * collection works from.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

  /**
   * Holds the same text that prefix() and getPrefix() return, but both methods return their own
   * literal instead of reading this field. Renaming the prefix therefore means editing all three
   * places. The nested getGlobalCode methods also spell out the prefix, with a trailing
   * underscore.
   */
  private static final String PREFIX = "MBE_TMDM";

  /**
   * This static form lets callers get the prefix without creating an instance. It always returns
   * the same constant string as getPrefix().
   */
  public static String prefix() {
    return "MBE_TMDM";
  }

  /**
   * Instance override of the collection's prefix hook, and it returns the same value as the static
   * prefix().
   */
  public String getPrefix() {
    return "MBE_TMDM";
  }

  /**
   * The id returned here differs from the prefix: it is "MIRTalendMdmExport", not "MBE_TMDM". Code
   * that looks literals up by document id and code that looks them up by prefix therefore use
   * different keys.
   */
  protected String getDocumentId() {
    return "MIRTalendMdmExport";
  }

  /**
   * A parameterized literal with no placeholders of its own. Its toString renders the text with an
   * empty argument array, so it can be passed anywhere a String is expected through string
   * conversion.
   */
  public static class TextInstance
    extends ParameterizedTextLiteral {
    public TextInstance(String message, String code, String level, TextLiteralParameter[] parameters) {
      super(message, code, level, parameters);
    }

    /**
     * This is final, so subclasses cannot change the rendering. An empty array is passed rather
     * than null, so createParameterizedText always receives an array, even when there are no
     * values.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
  }

  /**
   * Both text constants in this class are built with an empty third argument and null parameters.
   * Here the first argument, "TalendMdmExportDescription", differs from the code string in the
   * second position.
   */
  public static final TextInstance BRIDGE_SPEC_TALENDMDM_EXPORT_DESCRIPTION = new TextInstance("TalendMdmExportDescription", "BRIDGE_SPEC_TALENDMDM_EXPORT_DESCRIPTION", "", null);
  /**
   * This literal exists so that BP_FILE can use it as its last constructor argument. It must be
   * declared above BP_FILE, because static fields initialize in textual order and it would
   * otherwise still be null at that point.
   */
  public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
  /**
   * The file option passes null where the enumerated options pass their list of choices, and
   * "File" rather than "Enumerated" in the fifth position. So it takes a free value, not a pick
   * from a list. The final argument is the BP_FILE_DEFAULT literal declared just above.
   */
  public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The bridge generates an XML Schema file. \n", null, BP_FILE_DEFAULT);
  /**
   * Each choice literal keeps a short value first, its code second and a display text third. For
   * this choice the first and third strings are the same.
   */
  public static final TextLiteral BP_ENUMERATIONS__ENUM_XSD_ELEMENT = new TextLiteral("Generate xsd:element", "BP_ENUMERATIONS__ENUM_XSD_ELEMENT", "Generate xsd:element");

  /**
   * Matches this choice's position in the BP_ENUMERATIONS__ENUM array, where it comes first. If
   * the array order changes, this number no longer matches.
   */
  public static final int _BP_ENUMERATIONS__ENUM_XSD_ELEMENT = 0;

  /**
   * The second choice of the enumeration option. Its first and third strings are the same, as with
   * the choice above.
   */
  public static final TextLiteral BP_ENUMERATIONS__ENUM_XSD_ENUMERATION = new TextLiteral("Generate xsd:enumeration", "BP_ENUMERATIONS__ENUM_XSD_ENUMERATION", "Generate xsd:enumeration");

  /**
   * Index 1, the second slot of the BP_ENUMERATIONS__ENUM array.
   */
  public static final int _BP_ENUMERATIONS__ENUM_XSD_ENUMERATION = 1;

  /**
   * The array order fixes the order of the choices, and the matching int constants rely on it:
   * element is 0 and enumeration is 1. Both choice literals are declared above, so they are
   * already set when this array is built.
   */
  public static final BridgeOptionEnumerationLiteral BP_ENUMERATIONS__ENUM = new BridgeOptionEnumerationLiteral("BP_ENUMERATIONS__ENUM", "BP_ENUMERATIONS__ENUM", "", new TextLiteral[] { BP_ENUMERATIONS__ENUM_XSD_ELEMENT, BP_ENUMERATIONS__ENUM_XSD_ENUMERATION });

  /**
   * The last argument names the element choice, which the description marks as "(default)". The
   * choice list BP_ENUMERATIONS__ENUM is passed in the seventh position. Changing the default
   * means changing that final argument, and the description text too, so that the two still agree.
   */
  public static final BridgeOptionLiteral BP_ENUMERATIONS = new BridgeOptionLiteral("BP_ENUMERATIONS", "BP_ENUMERATIONS", "Enumerations", "Enumerations", "Enumerated", "Specifies how to print enumerations:\n\n- 'Generate xsd:element' : Enumerations are generated as separate entities (default) \n\n- 'Generate xsd:enumeration' : Enumerations are generated as XSD enumeration. \n", BP_ENUMERATIONS__ENUM, BP_ENUMERATIONS__ENUM_XSD_ELEMENT);

  /**
   * Each language choice pairs a two-letter value with its code string and an English display
   * name. Every language literal is declared before BP_LANGUAGE_ENUM, so none is still null when
   * that array is built.
   */
  public static final TextLiteral BP_LANGUAGE_ENUM_EN = new TextLiteral("EN", "BP_LANGUAGE_ENUM_EN", "English");

  /**
   * The int beside each language literal mirrors its position in the BP_LANGUAGE_ENUM array,
   * counting from 0. So EN is 0, FR is 1, ES is 2, and from AB at 3 the values keep rising by one.
   */
  public static final int _BP_LANGUAGE_ENUM_EN = 0;

  public static final TextLiteral BP_LANGUAGE_ENUM_FR = new TextLiteral("FR", "BP_LANGUAGE_ENUM_FR", "French");

  public static final int _BP_LANGUAGE_ENUM_FR = 1;

  public static final TextLiteral BP_LANGUAGE_ENUM_ES = new TextLiteral("ES", "BP_LANGUAGE_ENUM_ES", "Spanish");

  public static final int _BP_LANGUAGE_ENUM_ES = 2;

  public static final TextLiteral BP_LANGUAGE_ENUM_AB = new TextLiteral("AB", "BP_LANGUAGE_ENUM_AB", "Abkhazian");

  public static final int _BP_LANGUAGE_ENUM_AB = 3;

  public static final TextLiteral BP_LANGUAGE_ENUM_AA = new TextLiteral("AA", "BP_LANGUAGE_ENUM_AA", "Afar");

  public static final int _BP_LANGUAGE_ENUM_AA = 4;

  public static final TextLiteral BP_LANGUAGE_ENUM_AF = new TextLiteral("AF", "BP_LANGUAGE_ENUM_AF", "Afrikaans");

  public static final int _BP_LANGUAGE_ENUM_AF = 5;

  public static final TextLiteral BP_LANGUAGE_ENUM_SQ = new TextLiteral("SQ", "BP_LANGUAGE_ENUM_SQ", "Albanian");

  public static final int _BP_LANGUAGE_ENUM_SQ = 6;

  public static final TextLiteral BP_LANGUAGE_ENUM_AM = new TextLiteral("AM", "BP_LANGUAGE_ENUM_AM", "Amharic");

  public static final int _BP_LANGUAGE_ENUM_AM = 7;

  public static final TextLiteral BP_LANGUAGE_ENUM_AR = new TextLiteral("AR", "BP_LANGUAGE_ENUM_AR", "Arabic");

  public static final int _BP_LANGUAGE_ENUM_AR = 8;

  public static final TextLiteral BP_LANGUAGE_ENUM_HY = new TextLiteral("HY", "BP_LANGUAGE_ENUM_HY", "Armenian");

  public static final int _BP_LANGUAGE_ENUM_HY = 9;

  public static final TextLiteral BP_LANGUAGE_ENUM_AS = new TextLiteral("AS", "BP_LANGUAGE_ENUM_AS", "Assamese");

  public static final int _BP_LANGUAGE_ENUM_AS = 10;

  public static final TextLiteral BP_LANGUAGE_ENUM_AY = new TextLiteral("AY", "BP_LANGUAGE_ENUM_AY", "Aymara");

  public static final int _BP_LANGUAGE_ENUM_AY = 11;

  public static final TextLiteral BP_LANGUAGE_ENUM_AZ = new TextLiteral("AZ", "BP_LANGUAGE_ENUM_AZ", "Azerbaijani");

  public static final int _BP_LANGUAGE_ENUM_AZ = 12;

  public static final TextLiteral BP_LANGUAGE_ENUM_BA = new TextLiteral("BA", "BP_LANGUAGE_ENUM_BA", "Bashkir");

  public static final int _BP_LANGUAGE_ENUM_BA = 13;

  public static final TextLiteral BP_LANGUAGE_ENUM_EU = new TextLiteral("EU", "BP_LANGUAGE_ENUM_EU", "Basque");

  public static final int _BP_LANGUAGE_ENUM_EU = 14;

  public static final TextLiteral BP_LANGUAGE_ENUM_BN = new TextLiteral("BN", "BP_LANGUAGE_ENUM_BN", "Bengali (Bangla)");

  public static final int _BP_LANGUAGE_ENUM_BN = 15;

  public static final TextLiteral BP_LANGUAGE_ENUM_DZ = new TextLiteral("DZ", "BP_LANGUAGE_ENUM_DZ", "Bhutani");

  public static final int _BP_LANGUAGE_ENUM_DZ = 16;

  public static final TextLiteral BP_LANGUAGE_ENUM_BH = new TextLiteral("BH", "BP_LANGUAGE_ENUM_BH", "Bihari");

  public static final int _BP_LANGUAGE_ENUM_BH = 17;

  public static final TextLiteral BP_LANGUAGE_ENUM_BI = new TextLiteral("BI", "BP_LANGUAGE_ENUM_BI", "Bislama");

  public static final int _BP_LANGUAGE_ENUM_BI = 18;

  public static final TextLiteral BP_LANGUAGE_ENUM_BR = new TextLiteral("BR", "BP_LANGUAGE_ENUM_BR", "Breton");

  public static final int _BP_LANGUAGE_ENUM_BR = 19;

  public static final TextLiteral BP_LANGUAGE_ENUM_BG = new TextLiteral("BG", "BP_LANGUAGE_ENUM_BG", "Bulgarian");

  public static final int _BP_LANGUAGE_ENUM_BG = 20;

  public static final TextLiteral BP_LANGUAGE_ENUM_MY = new TextLiteral("MY", "BP_LANGUAGE_ENUM_MY", "Burmese");

  public static final int _BP_LANGUAGE_ENUM_MY = 21;

  public static final TextLiteral BP_LANGUAGE_ENUM_BE = new TextLiteral("BE", "BP_LANGUAGE_ENUM_BE", "Byelorussian");

  public static final int _BP_LANGUAGE_ENUM_BE = 22;

  public static final TextLiteral BP_LANGUAGE_ENUM_KM = new TextLiteral("KM", "BP_LANGUAGE_ENUM_KM", "Cambodian");

  public static final int _BP_LANGUAGE_ENUM_KM = 23;

  public static final TextLiteral BP_LANGUAGE_ENUM_CA = new TextLiteral("CA", "BP_LANGUAGE_ENUM_CA", "Catalan");

  public static final int _BP_LANGUAGE_ENUM_CA = 24;

  public static final TextLiteral BP_LANGUAGE_ENUM_ZH = new TextLiteral("ZH", "BP_LANGUAGE_ENUM_ZH", "Chinese");

  public static final int _BP_LANGUAGE_ENUM_ZH = 25;

  public static final TextLiteral BP_LANGUAGE_ENUM_CO = new TextLiteral("CO", "BP_LANGUAGE_ENUM_CO", "Corsican");

  public static final int _BP_LANGUAGE_ENUM_CO = 26;

  public static final TextLiteral BP_LANGUAGE_ENUM_HR = new TextLiteral("HR", "BP_LANGUAGE_ENUM_HR", "Croatian");

  public static final int _BP_LANGUAGE_ENUM_HR = 27;

  public static final TextLiteral BP_LANGUAGE_ENUM_CS = new TextLiteral("CS", "BP_LANGUAGE_ENUM_CS", "Czech");

  public static final int _BP_LANGUAGE_ENUM_CS = 28;

  public static final TextLiteral BP_LANGUAGE_ENUM_DA = new TextLiteral("DA", "BP_LANGUAGE_ENUM_DA", "Danish");

  public static final int _BP_LANGUAGE_ENUM_DA = 29;

  public static final TextLiteral BP_LANGUAGE_ENUM_NL = new TextLiteral("NL", "BP_LANGUAGE_ENUM_NL", "Dutch");

  public static final int _BP_LANGUAGE_ENUM_NL = 30;

  public static final TextLiteral BP_LANGUAGE_ENUM_EO = new TextLiteral("EO", "BP_LANGUAGE_ENUM_EO", "Esperanto");

  public static final int _BP_LANGUAGE_ENUM_EO = 31;

  public static final TextLiteral BP_LANGUAGE_ENUM_ET = new TextLiteral("ET", "BP_LANGUAGE_ENUM_ET", "Estonian");

  public static final int _BP_LANGUAGE_ENUM_ET = 32;

  public static final TextLiteral BP_LANGUAGE_ENUM_FO = new TextLiteral("FO", "BP_LANGUAGE_ENUM_FO", "Faeroese");

  public static final int _BP_LANGUAGE_ENUM_FO = 33;

  public static final TextLiteral BP_LANGUAGE_ENUM_FA = new TextLiteral("FA", "BP_LANGUAGE_ENUM_FA", "Farsi");

  public static final int _BP_LANGUAGE_ENUM_FA = 34;

  public static final TextLiteral BP_LANGUAGE_ENUM_FJ = new TextLiteral("FJ", "BP_LANGUAGE_ENUM_FJ", "Fiji");

  public static final int _BP_LANGUAGE_ENUM_FJ = 35;

  public static final TextLiteral BP_LANGUAGE_ENUM_FI = new TextLiteral("FI", "BP_LANGUAGE_ENUM_FI", "Finnish");

  public static final int _BP_LANGUAGE_ENUM_FI = 36;

  public static final TextLiteral BP_LANGUAGE_ENUM_FY = new TextLiteral("FY", "BP_LANGUAGE_ENUM_FY", "Frisian");

  public static final int _BP_LANGUAGE_ENUM_FY = 37;

  public static final TextLiteral BP_LANGUAGE_ENUM_GL = new TextLiteral("GL", "BP_LANGUAGE_ENUM_GL", "Galician");

  public static final int _BP_LANGUAGE_ENUM_GL = 38;

  public static final TextLiteral BP_LANGUAGE_ENUM_KA = new TextLiteral("KA", "BP_LANGUAGE_ENUM_KA", "Georgian");

  public static final int _BP_LANGUAGE_ENUM_KA = 39;

  public static final TextLiteral BP_LANGUAGE_ENUM_DE = new TextLiteral("DE", "BP_LANGUAGE_ENUM_DE", "German");

  public static final int _BP_LANGUAGE_ENUM_DE = 40;

  public static final TextLiteral BP_LANGUAGE_ENUM_EL = new TextLiteral("EL", "BP_LANGUAGE_ENUM_EL", "Greek");

  public static final int _BP_LANGUAGE_ENUM_EL = 41;

  public static final TextLiteral BP_LANGUAGE_ENUM_KL = new TextLiteral("KL", "BP_LANGUAGE_ENUM_KL", "Greenlandic");

  public static final int _BP_LANGUAGE_ENUM_KL = 42;

  public static final TextLiteral BP_LANGUAGE_ENUM_GN = new TextLiteral("GN", "BP_LANGUAGE_ENUM_GN", "Guarani");

  public static final int _BP_LANGUAGE_ENUM_GN = 43;

  public static final TextLiteral BP_LANGUAGE_ENUM_GU = new TextLiteral("GU", "BP_LANGUAGE_ENUM_GU", "Gujarati");

  public static final int _BP_LANGUAGE_ENUM_GU = 44;

  public static final TextLiteral BP_LANGUAGE_ENUM_HA = new TextLiteral("HA", "BP_LANGUAGE_ENUM_HA", "Hausa");

  public static final int _BP_LANGUAGE_ENUM_HA = 45;

  /**
   * The value stored for Hebrew is "IW", and the value stored for Indonesian further down is "IN".
   * Code that matches the value string must use exactly these two letters.
   */
  public static final TextLiteral BP_LANGUAGE_ENUM_IW = new TextLiteral("IW", "BP_LANGUAGE_ENUM_IW", "Hebrew");

  public static final int _BP_LANGUAGE_ENUM_IW = 46;

  public static final TextLiteral BP_LANGUAGE_ENUM_HI = new TextLiteral("HI", "BP_LANGUAGE_ENUM_HI", "Hindi");

  public static final int _BP_LANGUAGE_ENUM_HI = 47;

  public static final TextLiteral BP_LANGUAGE_ENUM_HU = new TextLiteral("HU", "BP_LANGUAGE_ENUM_HU", "Hungarian");

  public static final int _BP_LANGUAGE_ENUM_HU = 48;

  public static final TextLiteral BP_LANGUAGE_ENUM_IS = new TextLiteral("IS", "BP_LANGUAGE_ENUM_IS", "Icelandic");

  public static final int _BP_LANGUAGE_ENUM_IS = 49;

  public static final TextLiteral BP_LANGUAGE_ENUM_IN = new TextLiteral("IN", "BP_LANGUAGE_ENUM_IN", "Indonesian");

  public static final int _BP_LANGUAGE_ENUM_IN = 50;

  public static final TextLiteral BP_LANGUAGE_ENUM_IA = new TextLiteral("IA", "BP_LANGUAGE_ENUM_IA", "Interlingua");

  public static final int _BP_LANGUAGE_ENUM_IA = 51;

  public static final TextLiteral BP_LANGUAGE_ENUM_IE = new TextLiteral("IE", "BP_LANGUAGE_ENUM_IE", "Interlingue");

  public static final int _BP_LANGUAGE_ENUM_IE = 52;

  public static final TextLiteral BP_LANGUAGE_ENUM_IU = new TextLiteral("IU", "BP_LANGUAGE_ENUM_IU", "Inuktitut");

  public static final int _BP_LANGUAGE_ENUM_IU = 53;

  public static final TextLiteral BP_LANGUAGE_ENUM_IK = new TextLiteral("IK", "BP_LANGUAGE_ENUM_IK", "Inupiak");

  public static final int _BP_LANGUAGE_ENUM_IK = 54;

  public static final TextLiteral BP_LANGUAGE_ENUM_GA = new TextLiteral("GA", "BP_LANGUAGE_ENUM_GA", "Irish");

  public static final int _BP_LANGUAGE_ENUM_GA = 55;

  public static final TextLiteral BP_LANGUAGE_ENUM_IT = new TextLiteral("IT", "BP_LANGUAGE_ENUM_IT", "Italian");

  public static final int _BP_LANGUAGE_ENUM_IT = 56;

  public static final TextLiteral BP_LANGUAGE_ENUM_JA = new TextLiteral("JA", "BP_LANGUAGE_ENUM_JA", "Japanese");

  public static final int _BP_LANGUAGE_ENUM_JA = 57;

  /**
   * The list is not sorted by the two-letter value. YI comes right after JA, so Yiddish gets 58,
   * between Japanese at 57 and Javanese at 59. Indices follow list position, not the alphabet.
   */
  public static final TextLiteral BP_LANGUAGE_ENUM_YI = new TextLiteral("YI", "BP_LANGUAGE_ENUM_YI", "Yiddish");

  public static final int _BP_LANGUAGE_ENUM_YI = 58;

  public static final TextLiteral BP_LANGUAGE_ENUM_JW = new TextLiteral("JW", "BP_LANGUAGE_ENUM_JW", "Javanese");

  public static final int _BP_LANGUAGE_ENUM_JW = 59;

  public static final TextLiteral BP_LANGUAGE_ENUM_KN = new TextLiteral("KN", "BP_LANGUAGE_ENUM_KN", "Kannada");

  public static final int _BP_LANGUAGE_ENUM_KN = 60;

  public static final TextLiteral BP_LANGUAGE_ENUM_KS = new TextLiteral("KS", "BP_LANGUAGE_ENUM_KS", "Kashmiri");

  public static final int _BP_LANGUAGE_ENUM_KS = 61;

  public static final TextLiteral BP_LANGUAGE_ENUM_KK = new TextLiteral("KK", "BP_LANGUAGE_ENUM_KK", "Kazakh");

  public static final int _BP_LANGUAGE_ENUM_KK = 62;

  public static final TextLiteral BP_LANGUAGE_ENUM_RW = new TextLiteral("RW", "BP_LANGUAGE_ENUM_RW", "Kinyarwanda");

  public static final int _BP_LANGUAGE_ENUM_RW = 63;

  public static final TextLiteral BP_LANGUAGE_ENUM_KY = new TextLiteral("KY", "BP_LANGUAGE_ENUM_KY", "Kirghiz");

  public static final int _BP_LANGUAGE_ENUM_KY = 64;

  public static final TextLiteral BP_LANGUAGE_ENUM_RN = new TextLiteral("RN", "BP_LANGUAGE_ENUM_RN", "Kirundi");

  public static final int _BP_LANGUAGE_ENUM_RN = 65;

  public static final TextLiteral BP_LANGUAGE_ENUM_KO = new TextLiteral("KO", "BP_LANGUAGE_ENUM_KO", "Korean");

  public static final int _BP_LANGUAGE_ENUM_KO = 66;

  public static final TextLiteral BP_LANGUAGE_ENUM_KU = new TextLiteral("KU", "BP_LANGUAGE_ENUM_KU", "Kurdish");

  public static final int _BP_LANGUAGE_ENUM_KU = 67;

  public static final TextLiteral BP_LANGUAGE_ENUM_LO = new TextLiteral("LO", "BP_LANGUAGE_ENUM_LO", "Laothian");

  public static final int _BP_LANGUAGE_ENUM_LO = 68;

  public static final TextLiteral BP_LANGUAGE_ENUM_LA = new TextLiteral("LA", "BP_LANGUAGE_ENUM_LA", "Latin");

  public static final int _BP_LANGUAGE_ENUM_LA = 69;

  public static final TextLiteral BP_LANGUAGE_ENUM_LV = new TextLiteral("LV", "BP_LANGUAGE_ENUM_LV", "Latvian (Lettish)");

  public static final int _BP_LANGUAGE_ENUM_LV = 70;

  public static final TextLiteral BP_LANGUAGE_ENUM_LN = new TextLiteral("LN", "BP_LANGUAGE_ENUM_LN", "Lingala");

  public static final int _BP_LANGUAGE_ENUM_LN = 71;

  public static final TextLiteral BP_LANGUAGE_ENUM_LT = new TextLiteral("LT", "BP_LANGUAGE_ENUM_LT", "Lithuanian");

  public static final int _BP_LANGUAGE_ENUM_LT = 72;

  public static final TextLiteral BP_LANGUAGE_ENUM_MK = new TextLiteral("MK", "BP_LANGUAGE_ENUM_MK", "Macedonian");

  public static final int _BP_LANGUAGE_ENUM_MK = 73;

  public static final TextLiteral BP_LANGUAGE_ENUM_MG = new TextLiteral("MG", "BP_LANGUAGE_ENUM_MG", "Malagasy");

  public static final int _BP_LANGUAGE_ENUM_MG = 74;

  public static final TextLiteral BP_LANGUAGE_ENUM_MS = new TextLiteral("MS", "BP_LANGUAGE_ENUM_MS", "Malay");

  public static final int _BP_LANGUAGE_ENUM_MS = 75;

  public static final TextLiteral BP_LANGUAGE_ENUM_ML = new TextLiteral("ML", "BP_LANGUAGE_ENUM_ML", "Malayalam");

  public static final int _BP_LANGUAGE_ENUM_ML = 76;

  public static final TextLiteral BP_LANGUAGE_ENUM_MT = new TextLiteral("MT", "BP_LANGUAGE_ENUM_MT", "Maltese");

  public static final int _BP_LANGUAGE_ENUM_MT = 77;

  public static final TextLiteral BP_LANGUAGE_ENUM_GV = new TextLiteral("GV", "BP_LANGUAGE_ENUM_GV", "Manx Gaelic");

  public static final int _BP_LANGUAGE_ENUM_GV = 78;

  public static final TextLiteral BP_LANGUAGE_ENUM_MI = new TextLiteral("MI", "BP_LANGUAGE_ENUM_MI", "Maori");

  public static final int _BP_LANGUAGE_ENUM_MI = 79;

  public static final TextLiteral BP_LANGUAGE_ENUM_MR = new TextLiteral("MR", "BP_LANGUAGE_ENUM_MR", "Marathi");

  public static final int _BP_LANGUAGE_ENUM_MR = 80;

  public static final TextLiteral BP_LANGUAGE_ENUM_MO = new TextLiteral("MO", "BP_LANGUAGE_ENUM_MO", "Moldavian");

  public static final int _BP_LANGUAGE_ENUM_MO = 81;

  public static final TextLiteral BP_LANGUAGE_ENUM_MN = new TextLiteral("MN", "BP_LANGUAGE_ENUM_MN", "Mongolian");

  public static final int _BP_LANGUAGE_ENUM_MN = 82;

  public static final TextLiteral BP_LANGUAGE_ENUM_NA = new TextLiteral("NA", "BP_LANGUAGE_ENUM_NA", "Nauru");

  public static final int _BP_LANGUAGE_ENUM_NA = 83;

  public static final TextLiteral BP_LANGUAGE_ENUM_NE = new TextLiteral("NE", "BP_LANGUAGE_ENUM_NE", "Nepali");

  public static final int _BP_LANGUAGE_ENUM_NE = 84;

  public static final TextLiteral BP_LANGUAGE_ENUM_NO = new TextLiteral("NO", "BP_LANGUAGE_ENUM_NO", "Norwegian");

  public static final int _BP_LANGUAGE_ENUM_NO = 85;

  public static final TextLiteral BP_LANGUAGE_ENUM_OC = new TextLiteral("OC", "BP_LANGUAGE_ENUM_OC", "Occitan");

  public static final int _BP_LANGUAGE_ENUM_OC = 86;

  public static final TextLiteral BP_LANGUAGE_ENUM_OR = new TextLiteral("OR", "BP_LANGUAGE_ENUM_OR", "Oriya");

  public static final int _BP_LANGUAGE_ENUM_OR = 87;

  public static final TextLiteral BP_LANGUAGE_ENUM_OM = new TextLiteral("OM", "BP_LANGUAGE_ENUM_OM", "Oromo (Afan)");

  public static final int _BP_LANGUAGE_ENUM_OM = 88;

  public static final TextLiteral BP_LANGUAGE_ENUM_PS = new TextLiteral("PS", "BP_LANGUAGE_ENUM_PS", "Pashto (Pushto)");

  public static final int _BP_LANGUAGE_ENUM_PS = 89;

  public static final TextLiteral BP_LANGUAGE_ENUM_PL = new TextLiteral("PL", "BP_LANGUAGE_ENUM_PL", "Polish");

  public static final int _BP_LANGUAGE_ENUM_PL = 90;

  public static final TextLiteral BP_LANGUAGE_ENUM_PT = new TextLiteral("PT", "BP_LANGUAGE_ENUM_PT", "Portuguese");

  public static final int _BP_LANGUAGE_ENUM_PT = 91;

  public static final TextLiteral BP_LANGUAGE_ENUM_PA = new TextLiteral("PA", "BP_LANGUAGE_ENUM_PA", "Punjabi");

  public static final int _BP_LANGUAGE_ENUM_PA = 92;

  public static final TextLiteral BP_LANGUAGE_ENUM_QU = new TextLiteral("QU", "BP_LANGUAGE_ENUM_QU", "Quechua");

  public static final int _BP_LANGUAGE_ENUM_QU = 93;

  public static final TextLiteral BP_LANGUAGE_ENUM_RM = new TextLiteral("RM", "BP_LANGUAGE_ENUM_RM", "Rhaeto-Romance");

  public static final int _BP_LANGUAGE_ENUM_RM = 94;

  public static final TextLiteral BP_LANGUAGE_ENUM_RO = new TextLiteral("RO", "BP_LANGUAGE_ENUM_RO", "Romanian");

  public static final int _BP_LANGUAGE_ENUM_RO = 95;

  public static final TextLiteral BP_LANGUAGE_ENUM_RU = new TextLiteral("RU", "BP_LANGUAGE_ENUM_RU", "Russian");

  public static final int _BP_LANGUAGE_ENUM_RU = 96;

  public static final TextLiteral BP_LANGUAGE_ENUM_SM = new TextLiteral("SM", "BP_LANGUAGE_ENUM_SM", "Samoan");

  public static final int _BP_LANGUAGE_ENUM_SM = 97;

  public static final TextLiteral BP_LANGUAGE_ENUM_SG = new TextLiteral("SG", "BP_LANGUAGE_ENUM_SG", "Sangro");

  public static final int _BP_LANGUAGE_ENUM_SG = 98;

  public static final TextLiteral BP_LANGUAGE_ENUM_SA = new TextLiteral("SA", "BP_LANGUAGE_ENUM_SA", "Sanskrit");

  public static final int _BP_LANGUAGE_ENUM_SA = 99;

  public static final TextLiteral BP_LANGUAGE_ENUM_GD = new TextLiteral("GD", "BP_LANGUAGE_ENUM_GD", "Scots Gaelic");

  public static final int _BP_LANGUAGE_ENUM_GD = 100;

  public static final TextLiteral BP_LANGUAGE_ENUM_SR = new TextLiteral("SR", "BP_LANGUAGE_ENUM_SR", "Serbian");

  public static final int _BP_LANGUAGE_ENUM_SR = 101;

  public static final TextLiteral BP_LANGUAGE_ENUM_SH = new TextLiteral("SH", "BP_LANGUAGE_ENUM_SH", "Serbo-Croatian");

  public static final int _BP_LANGUAGE_ENUM_SH = 102;

  public static final TextLiteral BP_LANGUAGE_ENUM_ST = new TextLiteral("ST", "BP_LANGUAGE_ENUM_ST", "Sesotho");

  public static final int _BP_LANGUAGE_ENUM_ST = 103;

  public static final TextLiteral BP_LANGUAGE_ENUM_TN = new TextLiteral("TN", "BP_LANGUAGE_ENUM_TN", "Setswana");

  public static final int _BP_LANGUAGE_ENUM_TN = 104;

  public static final TextLiteral BP_LANGUAGE_ENUM_SN = new TextLiteral("SN", "BP_LANGUAGE_ENUM_SN", "Shona");

  public static final int _BP_LANGUAGE_ENUM_SN = 105;

  public static final TextLiteral BP_LANGUAGE_ENUM_SD = new TextLiteral("SD", "BP_LANGUAGE_ENUM_SD", "Sindhi");

  public static final int _BP_LANGUAGE_ENUM_SD = 106;

  public static final TextLiteral BP_LANGUAGE_ENUM_SI = new TextLiteral("SI", "BP_LANGUAGE_ENUM_SI", "Singhalese");

  public static final int _BP_LANGUAGE_ENUM_SI = 107;

  public static final TextLiteral BP_LANGUAGE_ENUM_SS = new TextLiteral("SS", "BP_LANGUAGE_ENUM_SS", "Siswati");

  public static final int _BP_LANGUAGE_ENUM_SS = 108;

  public static final TextLiteral BP_LANGUAGE_ENUM_SK = new TextLiteral("SK", "BP_LANGUAGE_ENUM_SK", "Slovak");

  public static final int _BP_LANGUAGE_ENUM_SK = 109;

  public static final TextLiteral BP_LANGUAGE_ENUM_SL = new TextLiteral("SL", "BP_LANGUAGE_ENUM_SL", "Slovenian");

  public static final int _BP_LANGUAGE_ENUM_SL = 110;

  public static final TextLiteral BP_LANGUAGE_ENUM_SO = new TextLiteral("SO", "BP_LANGUAGE_ENUM_SO", "Somali");

  public static final int _BP_LANGUAGE_ENUM_SO = 111;

  public static final TextLiteral BP_LANGUAGE_ENUM_SU = new TextLiteral("SU", "BP_LANGUAGE_ENUM_SU", "Sundanese");

  public static final int _BP_LANGUAGE_ENUM_SU = 112;

  public static final TextLiteral BP_LANGUAGE_ENUM_SW = new TextLiteral("SW", "BP_LANGUAGE_ENUM_SW", "Swahili");

  public static final int _BP_LANGUAGE_ENUM_SW = 113;

  public static final TextLiteral BP_LANGUAGE_ENUM_SV = new TextLiteral("SV", "BP_LANGUAGE_ENUM_SV", "Swedish");

  public static final int _BP_LANGUAGE_ENUM_SV = 114;

  public static final TextLiteral BP_LANGUAGE_ENUM_TL = new TextLiteral("TL", "BP_LANGUAGE_ENUM_TL", "Tagalog");

  public static final int _BP_LANGUAGE_ENUM_TL = 115;

  public static final TextLiteral BP_LANGUAGE_ENUM_TG = new TextLiteral("TG", "BP_LANGUAGE_ENUM_TG", "Tajik");

  public static final int _BP_LANGUAGE_ENUM_TG = 116;

  public static final TextLiteral BP_LANGUAGE_ENUM_TA = new TextLiteral("TA", "BP_LANGUAGE_ENUM_TA", "Tamil");

  public static final int _BP_LANGUAGE_ENUM_TA = 117;

  public static final TextLiteral BP_LANGUAGE_ENUM_TT = new TextLiteral("TT", "BP_LANGUAGE_ENUM_TT", "Tatar");

  public static final int _BP_LANGUAGE_ENUM_TT = 118;

  public static final TextLiteral BP_LANGUAGE_ENUM_TE = new TextLiteral("TE", "BP_LANGUAGE_ENUM_TE", "Telugu");

  public static final int _BP_LANGUAGE_ENUM_TE = 119;

  public static final TextLiteral BP_LANGUAGE_ENUM_TH = new TextLiteral("TH", "BP_LANGUAGE_ENUM_TH", "Thai");

  public static final int _BP_LANGUAGE_ENUM_TH = 120;

  public static final TextLiteral BP_LANGUAGE_ENUM_BO = new TextLiteral("BO", "BP_LANGUAGE_ENUM_BO", "Tibetan");

  public static final int _BP_LANGUAGE_ENUM_BO = 121;

  public static final TextLiteral BP_LANGUAGE_ENUM_TI = new TextLiteral("TI", "BP_LANGUAGE_ENUM_TI", "Tigrinya");

  public static final int _BP_LANGUAGE_ENUM_TI = 122;

  public static final TextLiteral BP_LANGUAGE_ENUM_TO = new TextLiteral("TO", "BP_LANGUAGE_ENUM_TO", "Tonga");

  public static final int _BP_LANGUAGE_ENUM_TO = 123;

  public static final TextLiteral BP_LANGUAGE_ENUM_TS = new TextLiteral("TS", "BP_LANGUAGE_ENUM_TS", "Tsonga");

  public static final int _BP_LANGUAGE_ENUM_TS = 124;

  public static final TextLiteral BP_LANGUAGE_ENUM_TR = new TextLiteral("TR", "BP_LANGUAGE_ENUM_TR", "Turkish");

  public static final int _BP_LANGUAGE_ENUM_TR = 125;

  public static final TextLiteral BP_LANGUAGE_ENUM_TK = new TextLiteral("TK", "BP_LANGUAGE_ENUM_TK", "Turkmen");

  public static final int _BP_LANGUAGE_ENUM_TK = 126;

  public static final TextLiteral BP_LANGUAGE_ENUM_TW = new TextLiteral("TW", "BP_LANGUAGE_ENUM_TW", "Twi");

  public static final int _BP_LANGUAGE_ENUM_TW = 127;

  public static final TextLiteral BP_LANGUAGE_ENUM_UG = new TextLiteral("UG", "BP_LANGUAGE_ENUM_UG", "Uighur");

  public static final int _BP_LANGUAGE_ENUM_UG = 128;

  public static final TextLiteral BP_LANGUAGE_ENUM_UK = new TextLiteral("UK", "BP_LANGUAGE_ENUM_UK", "Ukrainian");

  public static final int _BP_LANGUAGE_ENUM_UK = 129;

  public static final TextLiteral BP_LANGUAGE_ENUM_UR = new TextLiteral("UR", "BP_LANGUAGE_ENUM_UR", "Urdu");

  public static final int _BP_LANGUAGE_ENUM_UR = 130;

  public static final TextLiteral BP_LANGUAGE_ENUM_UZ = new TextLiteral("UZ", "BP_LANGUAGE_ENUM_UZ", "Uzbek");

  public static final int _BP_LANGUAGE_ENUM_UZ = 131;

  public static final TextLiteral BP_LANGUAGE_ENUM_VI = new TextLiteral("VI", "BP_LANGUAGE_ENUM_VI", "Vietnamese");

  public static final int _BP_LANGUAGE_ENUM_VI = 132;

  public static final TextLiteral BP_LANGUAGE_ENUM_VO = new TextLiteral("VO", "BP_LANGUAGE_ENUM_VO", "Volapuk");

  public static final int _BP_LANGUAGE_ENUM_VO = 133;

  public static final TextLiteral BP_LANGUAGE_ENUM_CY = new TextLiteral("CY", "BP_LANGUAGE_ENUM_CY", "Welsh");

  public static final int _BP_LANGUAGE_ENUM_CY = 134;

  public static final TextLiteral BP_LANGUAGE_ENUM_WO = new TextLiteral("WO", "BP_LANGUAGE_ENUM_WO", "Wolof");

  public static final int _BP_LANGUAGE_ENUM_WO = 135;

  public static final TextLiteral BP_LANGUAGE_ENUM_XH = new TextLiteral("XH", "BP_LANGUAGE_ENUM_XH", "Xhosa");

  public static final int _BP_LANGUAGE_ENUM_XH = 136;

  public static final TextLiteral BP_LANGUAGE_ENUM_YO = new TextLiteral("YO", "BP_LANGUAGE_ENUM_YO", "Yoruba");

  public static final int _BP_LANGUAGE_ENUM_YO = 137;

  /**
   * Zulu is the last choice, so its index of 138 means the language list holds 139 entries. A
   * language added after it would get 139, and would need to go into both the array and the static
   * block.
   */
  public static final TextLiteral BP_LANGUAGE_ENUM_ZU = new TextLiteral("ZU", "BP_LANGUAGE_ENUM_ZU", "Zulu");

  public static final int _BP_LANGUAGE_ENUM_ZU = 138;

  /**
   * The order of this array must stay in step with the _BP_LANGUAGE_ENUM_* ints and with the order
   * of the additions in the static block. Moving one entry shifts the position of every entry
   * after it, so the ints would no longer match.
   */
  public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral("BP_LANGUAGE_ENUM", "BP_LANGUAGE_ENUM", "", new TextLiteral[] { BP_LANGUAGE_ENUM_EN, BP_LANGUAGE_ENUM_FR, BP_LANGUAGE_ENUM_ES, BP_LANGUAGE_ENUM_AB, BP_LANGUAGE_ENUM_AA, BP_LANGUAGE_ENUM_AF, BP_LANGUAGE_ENUM_SQ, BP_LANGUAGE_ENUM_AM, BP_LANGUAGE_ENUM_AR, BP_LANGUAGE_ENUM_HY, BP_LANGUAGE_ENUM_AS, BP_LANGUAGE_ENUM_AY, BP_LANGUAGE_ENUM_AZ, BP_LANGUAGE_ENUM_BA, BP_LANGUAGE_ENUM_EU, BP_LANGUAGE_ENUM_BN, BP_LANGUAGE_ENUM_DZ, BP_LANGUAGE_ENUM_BH, BP_LANGUAGE_ENUM_BI, BP_LANGUAGE_ENUM_BR, BP_LANGUAGE_ENUM_BG, BP_LANGUAGE_ENUM_MY, BP_LANGUAGE_ENUM_BE, BP_LANGUAGE_ENUM_KM, BP_LANGUAGE_ENUM_CA, BP_LANGUAGE_ENUM_ZH, BP_LANGUAGE_ENUM_CO, BP_LANGUAGE_ENUM_HR, BP_LANGUAGE_ENUM_CS, BP_LANGUAGE_ENUM_DA, BP_LANGUAGE_ENUM_NL, BP_LANGUAGE_ENUM_EO, BP_LANGUAGE_ENUM_ET, BP_LANGUAGE_ENUM_FO, BP_LANGUAGE_ENUM_FA, BP_LANGUAGE_ENUM_FJ, BP_LANGUAGE_ENUM_FI, BP_LANGUAGE_ENUM_FY, BP_LANGUAGE_ENUM_GL, BP_LANGUAGE_ENUM_KA, BP_LANGUAGE_ENUM_DE, BP_LANGUAGE_ENUM_EL, BP_LANGUAGE_ENUM_KL, BP_LANGUAGE_ENUM_GN, BP_LANGUAGE_ENUM_GU, BP_LANGUAGE_ENUM_HA, BP_LANGUAGE_ENUM_IW, BP_LANGUAGE_ENUM_HI, BP_LANGUAGE_ENUM_HU, BP_LANGUAGE_ENUM_IS, BP_LANGUAGE_ENUM_IN, BP_LANGUAGE_ENUM_IA, BP_LANGUAGE_ENUM_IE, BP_LANGUAGE_ENUM_IU, BP_LANGUAGE_ENUM_IK, BP_LANGUAGE_ENUM_GA, BP_LANGUAGE_ENUM_IT, BP_LANGUAGE_ENUM_JA, BP_LANGUAGE_ENUM_YI, BP_LANGUAGE_ENUM_JW, BP_LANGUAGE_ENUM_KN, BP_LANGUAGE_ENUM_KS, BP_LANGUAGE_ENUM_KK, BP_LANGUAGE_ENUM_RW, BP_LANGUAGE_ENUM_KY, BP_LANGUAGE_ENUM_RN, BP_LANGUAGE_ENUM_KO, BP_LANGUAGE_ENUM_KU, BP_LANGUAGE_ENUM_LO, BP_LANGUAGE_ENUM_LA, BP_LANGUAGE_ENUM_LV, BP_LANGUAGE_ENUM_LN, BP_LANGUAGE_ENUM_LT, BP_LANGUAGE_ENUM_MK, BP_LANGUAGE_ENUM_MG, BP_LANGUAGE_ENUM_MS, BP_LANGUAGE_ENUM_ML, BP_LANGUAGE_ENUM_MT, BP_LANGUAGE_ENUM_GV, BP_LANGUAGE_ENUM_MI, BP_LANGUAGE_ENUM_MR, BP_LANGUAGE_ENUM_MO, BP_LANGUAGE_ENUM_MN, BP_LANGUAGE_ENUM_NA, BP_LANGUAGE_ENUM_NE, BP_LANGUAGE_ENUM_NO, BP_LANGUAGE_ENUM_OC, BP_LANGUAGE_ENUM_OR, BP_LANGUAGE_ENUM_OM, BP_LANGUAGE_ENUM_PS, BP_LANGUAGE_ENUM_PL, BP_LANGUAGE_ENUM_PT, BP_LANGUAGE_ENUM_PA, BP_LANGUAGE_ENUM_QU, BP_LANGUAGE_ENUM_RM, BP_LANGUAGE_ENUM_RO, BP_LANGUAGE_ENUM_RU, BP_LANGUAGE_ENUM_SM, BP_LANGUAGE_ENUM_SG, BP_LANGUAGE_ENUM_SA, BP_LANGUAGE_ENUM_GD, BP_LANGUAGE_ENUM_SR, BP_LANGUAGE_ENUM_SH, BP_LANGUAGE_ENUM_ST, BP_LANGUAGE_ENUM_TN, BP_LANGUAGE_ENUM_SN, BP_LANGUAGE_ENUM_SD, BP_LANGUAGE_ENUM_SI, BP_LANGUAGE_ENUM_SS, BP_LANGUAGE_ENUM_SK, BP_LANGUAGE_ENUM_SL, BP_LANGUAGE_ENUM_SO, BP_LANGUAGE_ENUM_SU, BP_LANGUAGE_ENUM_SW, BP_LANGUAGE_ENUM_SV, BP_LANGUAGE_ENUM_TL, BP_LANGUAGE_ENUM_TG, BP_LANGUAGE_ENUM_TA, BP_LANGUAGE_ENUM_TT, BP_LANGUAGE_ENUM_TE, BP_LANGUAGE_ENUM_TH, BP_LANGUAGE_ENUM_BO, BP_LANGUAGE_ENUM_TI, BP_LANGUAGE_ENUM_TO, BP_LANGUAGE_ENUM_TS, BP_LANGUAGE_ENUM_TR, BP_LANGUAGE_ENUM_TK, BP_LANGUAGE_ENUM_TW, BP_LANGUAGE_ENUM_UG, BP_LANGUAGE_ENUM_UK, BP_LANGUAGE_ENUM_UR, BP_LANGUAGE_ENUM_UZ, BP_LANGUAGE_ENUM_VI, BP_LANGUAGE_ENUM_VO, BP_LANGUAGE_ENUM_CY, BP_LANGUAGE_ENUM_WO, BP_LANGUAGE_ENUM_XH, BP_LANGUAGE_ENUM_YO, BP_LANGUAGE_ENUM_ZU });

  /**
   * The default passed last is BP_LANGUAGE_ENUM_EN, the entry at index 0. The seventh argument is
   * the 139-entry choice list, and the fifth is "Enumerated", as with the enumerations option.
   */
  public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral("BP_LANGUAGE", "BP_LANGUAGE", "Default Language", "Default Language", "Enumerated", "Specify the language you would like to use.", BP_LANGUAGE_ENUM, BP_LANGUAGE_ENUM_EN);

  /**
   * The message form for texts with no placeholders. Every way of rendering it passes an empty
   * array, and its log event gets no parameter list. It adds the "MBE_TMDM_" prefix to the global
   * code and offers overloads that pick the logger and throwable, or fall back to defaults.
   */
  public static class MessageInstance
    extends MessageLiteral
  {
    /**
     * The six values go straight to MessageLiteral in the order they are given. For each message
     * in this class, the first argument is a small numeric string, unique per message (from "1" to
     * "6").
     */
    public MessageInstance(String message, String code, String level, TextLiteralParameter[] parameters, String action, PossibleCause[] causes) {
      super(message, code, level, parameters, action, causes);
    }

    /**
     * Takes whatever code the base class reports and puts "MBE_TMDM_" in front of it. If the base
     * returns X, this gives "MBE_TMDM_X". Both the log events and getMessage read their code
     * through this method.
     */
    public String getGlobalCode() {
      return "MBE_TMDM_" + super.getGlobalCode();
    }

    /**
     * Renders with an empty array, the same as TextInstance.toString, so string concatenation
     * gives the plain message text.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }

    /**
     * Builds the event from the rendered text, getLevel() and the prefixed global code, with null
     * as the fourth argument. Unlike the two-string and three-string forms, it never calls
     * setParameters, since there are no values to record.
     */
    public final LogEvent generateLogEvent(Throwable ex) {
      String sMessage = createParameterizedText(new String[0]);
      LogEvent event = new LogEvent(sMessage, getLevel(), getGlobalCode(), null);
      // A stack trace is attached only when a throwable is given. With null, the event carries
      // just the text, level and code.
      if (ex != null) {
        event.setStackTrace(ex);
      }
      return event;
    }

    /**
     * Every other log overload of this class ends up here. The logger is dereferenced directly, so
     * passing a null logger ends in a NullPointerException.
     */
    public final void log(MIRLogger logger, Throwable ex) {
      logger.log(generateLogEvent(ex));
    }

    /**
     * The shortest form uses MIRLogger.getLogger() and no throwable.
     */
    public final void log() {
      log(MIRLogger.getLogger(), null);
    }

    /**
     * Uses the given logger and no throwable.
     */
    public final void log(MIRLogger logger) {
      log(logger, null);
    }

    /**
     * Attaches the throwable and uses MIRLogger.getLogger() as the logger.
     */
    public final void log(Throwable ex) {
      log(MIRLogger.getLogger(), ex);
    }

    /**
     * Puts the prefixed global code in square brackets, then a space, then the rendered text. That
     * gives "[MBE_TMDM_X] " followed by the message when the base code is X.
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }

  /**
   * The only constant of this no-argument class, and it is logged or rendered with no values at
   * all. It is the entry marked "STATUS", while all the warnings below are marked "WARNING".
   */
  public static final MessageInstance MSG_EXPORTING = new MessageInstance("1", "MSG_EXPORTING", "Exporting ...", null, "STATUS", null);
  /**
   * The same pattern as MessageInstance, but each method takes exactly two strings. They are
   * always packed as {param1, param2}, so param1 fills {0} and param2 fills {1} in the template.
   */
  public static class MessageInstance_String_String
    extends MessageLiteral {
    public MessageInstance_String_String(String message, String code, String level, TextLiteralParameter[] parameters, String action, PossibleCause[] causes) {
      super(message, code, level, parameters, action, causes);
    }

    public String getGlobalCode() {
      return "MBE_TMDM_" + super.getGlobalCode();
    }

    /**
     * This is an overload, not an override of Object.toString(), which is still inherited. So
     * concatenating the object does not use these two values.
     */
    public final String toString(String param1, String param2) {
      return createParameterizedText(new String[] { param1, param2 });
    }

    /**
     * Renders the text with the two values and also stores the same two values on the event
     * through setParameters. Events from this class therefore carry both the finished text and the
     * raw arguments.
     */
    public final LogEvent generateLogEvent(Throwable ex, String param1, String param2) {
      String sMessage = createParameterizedText(new String[] { param1, param2 });
      LogEvent event = new LogEvent(sMessage, getLevel(), getGlobalCode(), null);
      // A new array is built for the event, separate from the one used to render the text just
      // above.
      event.setParameters(new String[] { param1, param2 });
      if (ex != null) {
        event.setStackTrace(ex);
      }
      return event;
    }

    /**
     * All the two-value log overloads end up here. As in the plain class, the logger must not be
     * null.
     */
    public final void log(MIRLogger logger, Throwable ex, String param1, String param2) {
      logger.log(generateLogEvent(ex, param1, param2));
    }

    /**
     * Falls back to MIRLogger.getLogger() with no throwable, passing both values through
     * unchanged.
     */
    public final void log(String param1, String param2) {
      log(MIRLogger.getLogger(), null, param1, param2);
    }

    public final void log(MIRLogger logger, String param1, String param2) {
      log(logger, null, param1, param2);
    }

    public final void log(Throwable ex, String param1, String param2) {
      log(MIRLogger.getLogger(), ex, param1, param2);
    }

    /**
     * Same bracketed layout as the plain getMessage, but rendered with the two values.
     * getMessage("Car", "G1") passes "Car" for {0} and "G1" for {1}.
     */
    public final String getMessage(String param1, String param2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param1, param2 });
    }
  }

  /**
   * Uses {0} for the entity and {1} for the generalization, and declares two String parameters
   * named "0" and "1" to match. A caller must give the entity name first and the generalization
   * name second.
   */
  public static final MessageInstance_String_String WRN_EXPORT_GENERALIZATION_AS_ASSOCIATION = new MessageInstance_String_String("2", "WRN_EXPORT_GENERALIZATION_AS_ASSOCIATION", "The Entity '{0}' can not be subtype in more than one Generalization. The Generalization '{1}' will be exported as an Association.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  /**
   * The three-string form, where values are always packed in the order {param1, param2, param3}
   * and fill placeholders {0}, {1} and {2}. Apart from the extra value, it behaves like the
   * two-string class.
   */
  public static class MessageInstance_String_String_String
    extends MessageLiteral {
    public MessageInstance_String_String_String(String message, String code, String level, TextLiteralParameter[] parameters, String action, PossibleCause[] causes) {
      super(message, code, level, parameters, action, causes);
    }

    public String getGlobalCode() {
      return "MBE_TMDM_" + super.getGlobalCode();
    }

    public final String toString(String param1, String param2, String param3) {
      return createParameterizedText(new String[] { param1, param2, param3 });
    }

    /**
     * Besides rendering the text with all three values, it stores them on the event through
     * setParameters. A stack trace is set only when ex is non-null.
     */
    public final LogEvent generateLogEvent(Throwable ex, String param1, String param2, String param3) {
      String sMessage = createParameterizedText(new String[] { param1, param2, param3 });
      LogEvent event = new LogEvent(sMessage, getLevel(), getGlobalCode(), null);
      event.setParameters(new String[] { param1, param2, param3 });
      if (ex != null) {
        event.setStackTrace(ex);
      }
      return event;
    }

    public final void log(MIRLogger logger, Throwable ex, String param1, String param2, String param3) {
      logger.log(generateLogEvent(ex, param1, param2, param3));
    }

    public final void log(String param1, String param2, String param3) {
      log(MIRLogger.getLogger(), null, param1, param2, param3);
    }

    public final void log(MIRLogger logger, String param1, String param2, String param3) {
      log(logger, null, param1, param2, param3);
    }

    public final void log(Throwable ex, String param1, String param2, String param3) {
      log(MIRLogger.getLogger(), ex, param1, param2, param3);
    }

    /**
     * Returns the bracketed prefixed code followed by the text rendered with the three values, in
     * order.
     */
    public final String getMessage(String param1, String param2, String param3) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param1, param2, param3 });
    }
  }

  /**
   * Placeholder order is attribute {0}, entity {1}, foreign key {2}. Callers must pass the three
   * names in that order, or the warning will name the wrong objects.
   */
  public static final MessageInstance_String_String_String WRN_REMOVING_FOREIGN_KEY = new MessageInstance_String_String_String("3", "WRN_REMOVING_FOREIGN_KEY", "The Foreign Key Attribute '{0}' of Entity '{1}' is already associated to Candidate Key Attribute. Skipping Foreign Key '{2}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
  /**
   * Here {0} is the sub-type, {1} the attribute and {2} the primary key. This is a different order
   * from the other three-value warnings, so check the template before reusing one call site as a
   * model for another.
   */
  public static final MessageInstance_String_String_String WRN_SKIPPING_ATTRIBUTE = new MessageInstance_String_String_String("4", "WRN_SKIPPING_ATTRIBUTE", "The sub-type MDM '{0}' cannot add attribute '{1}' to Primary Key '{2}'. Skipping it.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
  /**
   * Takes the attribute, the entity and then the enumeration, the same order as
   * WRN_REMOVING_FOREIGN_KEY.
   */
  public static final MessageInstance_String_String_String WRN_SKIPPING_ENUMERATION = new MessageInstance_String_String_String("5", "WRN_SKIPPING_ENUMERATION", "The Attribute '{0}' of Entity '{1}' is already associated to an Enumeration. Skipping Enumeration '{2}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
  /**
   * Takes the old attribute name, the new name and the child entity, in that order. {0} and {1}
   * are the names from before and after the rename.
   */
  public static final MessageInstance_String_String_String WRN_RENAMING_ATTRIBUTE_OF_CHILD_ENTITY = new MessageInstance_String_String_String("6", "WRN_RENAMING_ATTRIBUTE_OF_CHILD_ENTITY", "The Attribute '{0}' has been renamed '{1}' in child Entity '{2}', to avoid conflict with Attribute in parent Entity.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);

  static {
    // The static block sits below every field declaration, and static initializers run in textual
    // order, so each constant is already built when it is added here. Entries go in the same order
    // as the declarations. Some adds cast to raw ArrayList, which skips the generic element check
    // at compile time. loadLocalizations runs only after all the adds, on a fresh instance, so
    // whatever it reads from listAllTextLiterals already holds the full set.
    ALL_LITERALS.add(BRIDGE_SPEC_TALENDMDM_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_FILE_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_FILE);
    ALL_LITERALS.add(BP_ENUMERATIONS__ENUM_XSD_ELEMENT);
    ALL_LITERALS.add(BP_ENUMERATIONS__ENUM_XSD_ENUMERATION);
    ((ArrayList) ALL_LITERALS).add(BP_ENUMERATIONS__ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_ENUMERATIONS);
    // The language choices are added in the same order as in the BP_LANGUAGE_ENUM array, from EN
    // through ZU.
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_EN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_FR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_ES);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AB);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AF);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SQ);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AM);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_HY);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AY);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_AZ);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_EU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_DZ);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BH);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BG);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MY);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BE);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KM);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_CA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_ZH);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_CO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_HR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_CS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_DA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_NL);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_EO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_ET);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_FO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_FA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_FJ);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_FI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_FY);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_GL);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_DE);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_EL);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KL);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_GN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_GU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_HA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IW);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_HI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_HU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IE);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IK);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_GA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_IT);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_JA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_YI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_JW);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KK);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_RW);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KY);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_RN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_KU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_LO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_LA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_LV);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_LN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_LT);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MK);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MG);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_ML);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MT);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_GV);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_MN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_NA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_NE);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_NO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_OC);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_OR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_OM);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_PS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_PL);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_PT);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_PA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_QU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_RM);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_RO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_RU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SM);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SG);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_GD);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SH);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_ST);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SN);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SD);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SK);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SL);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SU);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SW);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_SV);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TL);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TG);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TT);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TE);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TH);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_BO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TS);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TK);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TW);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_UG);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_UK);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_UR);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_UZ);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_VI);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_VO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_CY);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_WO);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_XH);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_YO);
    // After the last language choice come the language enumeration itself, the language option,
    // then MSG_EXPORTING and the five warnings, in declaration order. Then loadLocalizations is
    // called. Any new message must be added before that call to be part of the list at that point.
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_ZU);
    ((ArrayList) ALL_LITERALS).add(BP_LANGUAGE_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_LANGUAGE);
    ((ArrayList) ALL_LITERALS).add(MSG_EXPORTING);
    ((ArrayList) ALL_LITERALS).add(WRN_EXPORT_GENERALIZATION_AS_ASSOCIATION);
    ((ArrayList) ALL_LITERALS).add(WRN_REMOVING_FOREIGN_KEY);
    ((ArrayList) ALL_LITERALS).add(WRN_SKIPPING_ATTRIBUTE);
    ((ArrayList) ALL_LITERALS).add(WRN_SKIPPING_ENUMERATION);
    ((ArrayList) ALL_LITERALS).add(WRN_RENAMING_ATTRIBUTE_OF_CHILD_ENTITY);

    (new MBE_TMDM()).loadLocalizations();
  }

  /**
   * Returns the shared static list itself, not a copy. Anything a caller adds to or removes from
   * the result changes the registry for every instance, and for later calls too.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
