package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads the published data sources a workbook uses: the ids of the repository locations of its
 * data sources (a published data source's id is its repository URL on the server).
 */
public class TableauWorkbookDatasourceReader extends TableauServerHandlerBase<List<String>> {

	private final List<String> _datasources = new ArrayList<String>();
	private int _depth;
	/** The depth of the data source element being read, 0 outside one. */
	private int _datasourceDepth;

	@Override
	protected void startElementImpl(String uri, String localName, String qName, Attributes attributes) {
		_depth++;
		// the data sources of the workbook (workbook/datasources/datasource), or the data source file's root
		if (qName.equals("datasource") && _depth <= 3) {
			_datasourceDepth = _depth;
		} else if (qName.equals("repository-location") && _datasourceDepth > 0 && _depth == _datasourceDepth + 1) {
			String id = attributes.getValue("id");
			if (id != null && !id.isEmpty() && !_datasources.contains(id))
				_datasources.add(id);
		}
	}

	@Override
	protected void charactersImpl(char[] ch, int start, int length) {
	}

	@Override
	protected void endElementImpl(String uri, String localName, String qName) {
		if (_depth == _datasourceDepth)
			_datasourceDepth = 0;
		_depth--;
	}

	@Override
	public List<String> getResults() {
		return _datasources;
	}
}
