/*
 * Gives access to the SimplePermissions root element of a simple-permission document, which is
 * read, replaced or created through the store under the monitor lock after an orphan check.
 */
package org.n52.security.service.pdp.simplepermission.xb.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.pdp.simplepermission.xb.XmlSimplePermissionsDocument;
import org.n52.security.service.pdp.simplepermission.xb.XmlSimplePermissionsType;

public class XmlSimplePermissionsDocumentImpl extends XmlComplexContentImpl implements XmlSimplePermissionsDocument
{
    private static final long serialVersionUID = 1L;
    
    public XmlSimplePermissionsDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName SIMPLEPERMISSIONS_QNAME = new QName("http://www.52north.org/security/simple-permission/1.0", "SimplePermissions");
    
    public XmlSimplePermissionsType getSimplePermissions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns the first SimplePermissions element, or null when the document has none yet.
            return (XmlSimplePermissionsType)get_store().find_element_user(SIMPLEPERMISSIONS_QNAME, 0);
        }
    }

    public void setSimplePermissions(XmlSimplePermissionsType simplePermissions)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlSimplePermissionsType target = null;
            target =  (XmlSimplePermissionsType)get_store().find_element_user(SIMPLEPERMISSIONS_QNAME, 0);
            // Creates the root only when it is missing, so calling the setter twice overwrites one
            // element.
            if (target == null)
            {
                target = (XmlSimplePermissionsType)get_store().add_element_user(SIMPLEPERMISSIONS_QNAME);
            }
            target.set(simplePermissions);
        }
    }

    public XmlSimplePermissionsType addNewSimplePermissions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Appends a new empty SimplePermissions element unconditionally, without checking for
            // an existing one.
            return (XmlSimplePermissionsType)get_store().add_element_user(SIMPLEPERMISSIONS_QNAME);
        }
    }
}
