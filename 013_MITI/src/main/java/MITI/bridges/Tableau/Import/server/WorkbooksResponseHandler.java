/*
 * Parses a Tableau server workbook listing with SAX and collects one TableauBrowseWorkbook per
 * workbook element. Start elements and character data are each passed to the property fields in a
 * fixed order, and each event goes to the first property that accepts it. When a workbook element
 * closes, the captured values become a new browse workbook and every property is recreated, so
 * values never carry over to the next workbook. getResults returns the accumulated collection
 * itself.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;

import java.util.ArrayList;
import java.util.Collection;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WorkbooksResponseHandler extends
		TableauServerHandlerBase<Collection<TableauBrowseWorkbook>> {

	private TableauServerHandlerProperty _id;
	private TableauServerHandlerProperty _name;
	private TableauServerHandlerProperty _size;
	private TableauServerHandlerProperty _path;
	private TableauServerHandlerProperty _ownerId;
	private TableauServerHandlerProperty _ownerName;
	private TableauServerHandlerProperty _projectId;
	private TableauServerHandlerProperty _projectName;
	private TableauServerHandlerProperty _repositoryUrl;
	private TableauServerHandlerProperty _updatedAt;

	/**
	 * Grows by one workbook for each closing workbook element, across the whole parse.
	 */
	Collection<TableauBrowseWorkbook> _workbooks = new ArrayList<TableauBrowseWorkbook>();

	WorkbooksResponseHandler() {

		initProperties();
	}

	@Override
	public Collection<TableauBrowseWorkbook> getResults() {

		return _workbooks;
	}

	/**
	 * Each property is built from an empty string and a name path under 'workbook', such as
	 * 'owner' then 'friendly_name' for the owner name. Calling this again replaces all ten with
	 * fresh objects.
	 */
	private void initProperties() {

		_id = new TableauServerHandlerProperty("", "workbook", "id");
		_name = new TableauServerHandlerProperty("", "workbook", "name");
		_size = new TableauServerHandlerProperty("", "workbook", "size");
		_path = new TableauServerHandlerProperty("", "workbook", "path");
		_ownerId = new TableauServerHandlerProperty("", "workbook", "owner",
				"id");
		_ownerName = new TableauServerHandlerProperty("", "workbook", "owner",
				"friendly_name");
		_projectId = new TableauServerHandlerProperty("", "workbook",
				"project", "id");
		_projectName = new TableauServerHandlerProperty("", "workbook",
				"project", "name");
		_repositoryUrl = new TableauServerHandlerProperty("", "workbook",
				"repository-url");
		_updatedAt = new TableauServerHandlerProperty("", "workbook",
				"updated-at");
	}

	@Override
	public void startElementImpl(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// Checks the properties in a fixed order and stops at the first one whose handleElement
		// returns true.
		if (handleElement(qName, _id, attributes))
			return;
		else if (handleElement(qName, _name, attributes))
			return;
		else if (handleElement(qName, _size, attributes))
			return;
		else if (handleElement(qName, _path, attributes))
			return;
		else if (handleElement(qName, _ownerId, attributes))
			return;
		else if (handleElement(qName, _ownerName, attributes))
			return;
		else if (handleElement(qName, _projectId, attributes))
			return;
		else if (handleElement(qName, _projectName, attributes))
			return;
		else if (handleElement(qName, _repositoryUrl, attributes))
			return;
		else if (handleElement(qName, _updatedAt, attributes))
			return;
	}

	@Override
	public void charactersImpl(char[] ch, int start, int length) {

		// Character data likewise goes only to the first property that accepts it.
		if (handleElementValue(ch, start, length, _id))
			return;
		else if (handleElementValue(ch, start, length, _name))
			return;
		else if (handleElementValue(ch, start, length, _size))
			return;
		else if (handleElementValue(ch, start, length, _path))
			return;
		else if (handleElementValue(ch, start, length, _ownerId))
			return;
		else if (handleElementValue(ch, start, length, _ownerName))
			return;
		else if (handleElementValue(ch, start, length, _projectId))
			return;
		else if (handleElementValue(ch, start, length, _projectName))
			return;
		else if (handleElementValue(ch, start, length, _repositoryUrl))
			return;
		else if (handleElementValue(ch, start, length, _updatedAt))
			return;
	}

	@Override
	public void endElementImpl(String uri, String localName, String qName) {

		// Only a closing 'workbook' builds a result; closing 'owner' or 'project' elements leave
		// the captured values in place.
		if (qName.equals("workbook")) {

			// Argument order is id, name, size, path, owner id, owner name, project id, project
			// name, repository URL and update time.
			TableauBrowseWorkbook workbook = new TableauBrowseWorkbook(
					_id.getValue(), _name.getValue(), _size.getValue(),
					_path.getValue(), _ownerId.getValue(),
					_ownerName.getValue(), _projectId.getValue(),
					_projectName.getValue(), _repositoryUrl.getValue(),
					_updatedAt.getValue());
			_workbooks.add(workbook);
			// Resets the properties for the next workbook.
			initProperties();
		}
	}
}
