/*
 * Represents the SimplePermissions container element, whose only content handled here is a
 * repeated list of PermissionSet children. The accessors read the list as an array or by index,
 * count it, replace it wholesale or one entry at a time, and insert, append or remove entries.
 * Each accessor locks the store monitor and checks for orphaning first, and indexes count
 * PermissionSet children only.
 */
package org.n52.security.service.pdp.simplepermission.xb.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.pdp.simplepermission.xb.XmlPermissionSetType;
import org.n52.security.service.pdp.simplepermission.xb.XmlSimplePermissionsType;

public class XmlSimplePermissionsTypeImpl extends XmlComplexContentImpl implements XmlSimplePermissionsType
{
    private static final long serialVersionUID = 1L;
    
    public XmlSimplePermissionsTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName PERMISSIONSET_QNAME = new QName("http://www.52north.org/security/simple-permission/1.0", "PermissionSet");

    public XmlPermissionSetType[] getPermissionSetArray()
    {
        XmlPermissionSetType[] result = null;
        synchronized (monitor())
        {
            check_orphaned();
            // Collects every PermissionSet child in document order into a typed array; with no
            // children the result is a zero-length array.
            List targetList = new ArrayList();
            get_store().find_all_element_users(PERMISSIONSET_QNAME, targetList);
            result = new XmlPermissionSetType[targetList.size()];
            targetList.toArray(result);
        }
        return result;
    }

    public XmlPermissionSetType getPermissionSetArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlPermissionSetType target = null;
            // A missing index, such as 3 when only three sets exist (indexes 0 to 2), returns null
            // from the store and is reported as IndexOutOfBoundsException.
            target =  (XmlPermissionSetType)get_store().find_element_user(PERMISSIONSET_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            return target;
        }
    }

    public int sizeOfPermissionSetArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PERMISSIONSET_QNAME);
        }
    }

    public void setPermissionSetArray(XmlPermissionSetType[] permissionSetTypeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Makes the PermissionSet children match the given array in number and content.
            arraySetterHelper(permissionSetTypeArray, PERMISSIONSET_QNAME);
        }
    }

    public void setPermissionSetArray(int i, XmlPermissionSetType permissionSetType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlPermissionSetType target = null;
            target = (XmlPermissionSetType)get_store().find_element_user(PERMISSIONSET_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            // Overwrites the content of the existing set at i in place; it never appends.
            target.set(permissionSetType);
        }
    }

    public XmlPermissionSetType insertNewPermissionSet(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Inserts an empty set before the one currently at i, moving that set and all later
            // sets up by one index.
            return (XmlPermissionSetType)get_store().insert_element_user(PERMISSIONSET_QNAME, i);
        }
    }

    public XmlPermissionSetType addNewPermissionSet()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlPermissionSetType)get_store().add_element_user(PERMISSIONSET_QNAME);
        }
    }

    public void removePermissionSet(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later sets shift down by one index after the removal.
            get_store().remove_element(PERMISSIONSET_QNAME, i);
        }
    }
}
