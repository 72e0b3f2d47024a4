package MITI.bridges.Talend.Import;

/**
 * What is known of a job left out of an import; jobs are kept by name in ETLProcessor2.
 */
public class ModelProperty {
}
