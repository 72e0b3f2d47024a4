/*
 * Declares an empty public class with no fields, methods or state.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

public class XmiCacheInformatica
{
}
