package MITI.bridges.Talend.Export.Components.Converter;

/**
 * Exports a custom transformation that Talend has no component for as a tMap, so that its flows
 * and the lineage of its feature maps are kept; the factory notes it as unsupported.
 */
public class CustomExporter extends Generic2tMapExporter {
}
