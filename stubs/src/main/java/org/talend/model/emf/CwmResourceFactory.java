/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the
 * resource factory under the name the 6.x versions give it. */
package org.talend.model.emf;

public class CwmResourceFactory extends org.talend.commons.emf.CwmResourceFactory {
}
