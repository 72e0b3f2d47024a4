package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.sdk.MIRDiDesignContent;

import oracle.odi.domain.runtime.scenario.OdiScenario;

/**
 * Imports an ODI 12c scenario: a model whose one step calls the mapping or package it was
 * generated from.
 */
public class ScenarioProcessor extends MITI.bridges.oracle.odi11.Import.ScenarioProcessor {

	public ScenarioProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	/** The scenario's content, with its model calling the content of its source. */
	public MIRDiDesignContent importScenario(OdiScenario scenario, MIRDiDesignContent source) {
		MIRDiDesignContent content = (MIRDiDesignContent) getContent(scenario);
		createScenarioModel(scenario, content, source);
		return content;
	}
}
