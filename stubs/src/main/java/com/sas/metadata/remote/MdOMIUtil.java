package com.sas.metadata.remote;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Stand-in for the metadata requests of the SAS Java Metadata Interface (see MdFactoryImpl).
 */
public class MdOMIUtil {

	private final MdOMRConnection connection;

	MdOMIUtil(MdOMRConnection connection) {
		this.connection = connection;
	}

	/** The repositories of the server, in the order of their file names. */
	public List<CMetadata> getRepositories() throws RemoteException, MdException {
		List<CMetadata> repositories = new ArrayList<CMetadata>();
		for (File file : getRepositoryFiles()) {
			Element root = parse(file).getDocumentElement();
			repositories.add(new CMetadata(root.getAttribute("Id"), root.getAttribute("Name")));
		}
		return repositories;
	}

	/**
	 * The metadata of an object, named by an element with its type and Id (e.g. &lt;PhysicalTable
	 * Id="A5SALES1.B2000001"/&gt;): for a repository, its whole document; for another object, a
	 * Metadata document holding the object. The flags ask for all its attributes and associations,
	 * which the stand-in always gives.
	 */
	public Document getMetadata(String request, int flags) throws RemoteException, MdException {
		Element requested = parse(new InputSource(new java.io.StringReader(request))).getDocumentElement();
		String id = requested.getAttribute("Id");
		for (File file : getRepositoryFiles()) {
			Document repository = parse(file);
			if (repository.getDocumentElement().getAttribute("Id").equals(id))
				return repository;
			NodeList objects = repository.getElementsByTagName(requested.getTagName());
			for (int i = 0; i < objects.getLength(); i++) {
				Element object = (Element) objects.item(i);
				if (object.getAttribute("Id").equals(id)) {
					Document result = newDocument();
					result.appendChild(result.createElement("Metadata")).appendChild(result.importNode(object, true));
					return result;
				}
			}
		}
		throw new MdException("No " + requested.getTagName() + " with Id " + id, null);
	}

	private List<File> getRepositoryFiles() throws RemoteException {
		File[] files = connection.getServer().listFiles((dir, name) -> name.endsWith(".xml"));
		List<File> list = files == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
		list.sort(null);
		return list;
	}

	private static Document newDocument() throws RemoteException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new RemoteException(e.toString(), e);
		}
	}

	private static Document parse(File file) throws RemoteException {
		return parse(new InputSource(file.toURI().toString()));
	}

	private static Document parse(InputSource source) throws RemoteException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new RemoteException(e.toString(), e);
		}
	}
}
