package MITI.bridges.MetaIntegrationGlossary.Export;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRGlossaryModel;
import MITI.sdk.MIRModel;

import java.util.Map;

/**
 * This class convert a MIRModel in a MIRGlossaryModel
 * 
 * It holds the mapping of objects in the object model x to objects in the glossary
 */
public class GlossaryConverter implements IGlossaryConverter {

	/**
	 * List of data types valid for glossary objects
	 */
	public static class GlossaryDataTypeList {
		/**
		 * Names of the logical data types allowed on glossary objects.
		 */
		public static final String LOGICAL_STRING        = "String";
		public static final String LOGICAL_NUMBER        = "Number";
		public static final String LOGICAL_DATE          = "Date";
		public static final String LOGICAL_BINARY        = "Binary";
		public static final String LOGICAL_BOOLEAN       = "Boolean";
	}

	IGlossaryConverter _converter;

	ICounter counter;
	
	public void setCounter(ICounter counter) {
		this.counter = counter;
	}
	
	/**
	 * A new converter is chosen on every call, by the model's profile id. Only the default
	 * converter receives the counter; the SAP ECC converter never counts.
	 */
	public MIRGlossaryModel convert(MIRModel model) throws MIRException {
		if (model.getMetadataOrigin().getProfileId() == ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT) {
			_converter = new SapEccGlossaryConverter();
		} else {
			_converter = new GlossaryConverterDefault();
			((GlossaryConverterDefault)_converter).setCounter(counter);			
		}
		return _converter.convert(model);
	}
	
	/**
	 * Returns the mapping x to glossary
	 * Returns null if the converter isn't a GlossaryConverterDefault 
	 */
	public Map<MIRElement, MIRElement> getCache() {
		// Reflects the converter picked by the most recent convert call. Before any call
		// _converter is null, so this returns null.
		if (_converter instanceof GlossaryConverterDefault) {
			return ((GlossaryConverterDefault)_converter).getObject2GlossaryMap();
		}
		return null;
	}
}
