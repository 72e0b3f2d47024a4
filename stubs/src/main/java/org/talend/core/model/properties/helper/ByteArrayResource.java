/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): a file
 * whose bytes are the inner content of one ByteArray (the code of a routine). */
package org.talend.core.model.properties.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

import org.talend.core.model.properties.ByteArray;
import org.talend.core.model.properties.PropertiesFactory;

public class ByteArrayResource extends ResourceImpl {

	public ByteArrayResource(URI uri) {
		super(uri);
	}

	@Override
	protected void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		if (!getContents().isEmpty())
			outputStream.write(((ByteArray) getContents().get(0)).getInnerContent());
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inputStream.transferTo(bytes);
		ByteArray byteArray = PropertiesFactory.eINSTANCE.createByteArray();
		byteArray.setInnerContent(bytes.toByteArray());
		getContents().add(byteArray);
	}
}
