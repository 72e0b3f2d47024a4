package MITI.bridges.norbevia.repository.common;

import MITI.MIRException;
import MITI.bridges.norbevia.repository.common.properties.DynamicSourceInfo;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A configuration of transformer models.
 * The private variables hold the configuration data applied to
 * all the transformer bridges float within the importing process.
 * 
 */
class TransformerImportConfiguration {
	private HashMap< String, File > transformerModelMap = null;
	
	private String configFilePath = null;
	
	/**
	 * Maps a data source with a transformer model file.
	 * In case of duplicates an exception is thrown. That would be an unrecoverable error.
	 * 
	 * @param dataSource The data source.
	 * @param transformerModelFile The transformer model file.
	 * @throws MIRException Thrown in case of duplicated data source.
	 */
	private void setTransformerModelFile( String dataSource, File transformerModelFile ) throws MIRException {

		if ( transformerModelMap == null ) {
			transformerModelMap = new HashMap< String, File >();
		}
		
		if ( transformerModelMap.containsKey( dataSource )) {
			String detail = String.format( "Duplicated data source: '%s'", dataSource );
			throw( new MIRException( detail ));
		}
		else {
			transformerModelMap.put( dataSource, transformerModelFile );
		}
	}
	
	/**
	 * Retrieves the model file associated with a data source. If configuration
	 * a mapping doesn't exist, null is returned.
	 * 
	 * @param dataSource The data source.
	 * @return The transformer model file.
	 */
	File getTransformerModelFile( String dataSource ) {
		return ( transformerModelMap == null ) ? null : transformerModelMap.get( dataSource );
	}
	
	/**
	 * Retrieves the model file associated with a data source. If configuration
	 * a mapping doesn't exist, null is returned.
	 * 
	 * @param objectInfo An object holding the specification of a data source.
	 * @return The transformer model file.
	 */
	File getTransformerModelFile( DynamicSourceInfo objectInfo ) {
		return getTransformerModelFile( objectInfo.getCmDataSource() );
	}
	
	/**
	 * Parses a single "Model" (transformer) configuration element.
	 * A "Model" element looks like this example:
	 * 
	 *	<Model path="D:\Win\PPDL\Gosales_Accounting.xml">
	 *		<cmDataSource name="SAPR3" />
	 *	</Model>
	 * 
	 * @param modelElement
	 */
	private void parseModel( Element modelElement ) throws MIRException {
		NodeList cmDataSourceList = modelElement.getElementsByTagName( "cmDataSource" );
		if ( cmDataSourceList == null ) {
			throw( new InvalidTransformerConfigException( configFilePath, "Model/cmDataSource" ));
		}
		
		String modelFilePathValue = modelElement.getAttribute( "path" );
		if ( modelFilePathValue == null || modelFilePathValue.length() == 0 ) {
			throw( new InvalidTransformerConfigException( configFilePath, "Model path" ));
		}

		File modelFile = new File( modelFilePathValue );
		int listLength = cmDataSourceList.getLength();
		for ( int index = 0; index < listLength; index++ ) {
			Element dataSource = ( Element )cmDataSourceList.item( index );
			
			String name = dataSource.getAttribute("name");
			if ( name == null || name.length() == 0 ) {
				throw( new InvalidTransformerConfigException( configFilePath, "Model/cmDataSource name" ));
			}
			
			setTransformerModelFile( name, modelFile );
		}
	}
	
	/**
	 * Parses the a given XML configuration file containing properties applicable to the transformer
	 * models (transformers - power play transformer, FM transformer, report studio transformer and so on) 
	 * involved in the importing process.
	 * The result is a set of properties that will be the used throughout the importing process.
	 * 
	 * @param configFile The configuration file.
	 * @throws MIRException Thrown if the configuration file has syntactical errors.
	 * @throws ParserConfigurationException Thrown if it fails XML parser initialization.
	 * @throws SAXException Thrown if it fails parsing the configuration file.
	 * @throws IOException Thrown if it fails reading the configuration file.
	 */
	void parseConfiguration( File configFile ) throws MIRException, ParserConfigurationException, SAXException, IOException {
		configFilePath = configFile.getAbsolutePath();
		
		DocumentBuilder documentBuilder = XmlUtil.getDocumentBuilder();
		Document document = documentBuilder.parse( configFile );

		NodeList configRootNode = document.getElementsByTagName( "ImportConfiguration" );
		if ( configRootNode == null || configRootNode.getLength() == 0 ) {
			throw( new InvalidTransformerConfigException( configFilePath, "ImportConfiguration" ));
		}
		
		NodeList modelList = document.getElementsByTagName( "Model" );
		if ( modelList == null ) {
			throw( new InvalidTransformerConfigException( configFilePath, "Model" ));
		}
		
		int listLength = modelList.getLength();
		for ( int index = 0; index < listLength; index++ ) {
			Element model = ( Element )modelList.item( index );
			parseModel( model );
		}
	}
	
}
