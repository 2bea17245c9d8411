/*
 * Maps a permission-set element onto Java accessors for three repeated groups of domain elements
 * (resource, action and subject), one repeated group of permission elements, and an unqualified
 * "name" attribute. No element data lives in fields: every call locks the store's monitor, checks
 * that this object is still attached to its document, and then reads or edits child elements by
 * QName through the XmlBeans type store. Indexes given to the per-element methods count only
 * siblings with the same QName. For example, index 0 among action domains is the first
 * ActionDomain, however many ResourceDomain elements come before it. The array getters build a new
 * array on each call, but its entries are the element objects held by the store.
 */
package org.n52.security.service.pdp.simplepermission.xb.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.pdp.simplepermission.xb.XmlDomainType;
import org.n52.security.service.pdp.simplepermission.xb.XmlPermissionSetType;
import org.n52.security.service.pdp.simplepermission.xb.XmlPermissionType;

public class XmlPermissionSetTypeImpl extends XmlComplexContentImpl implements
        XmlPermissionSetType
{
    private static final long serialVersionUID = 1L;
    
    public XmlPermissionSetTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The child element QNames share the schema's namespace, so an element with the same local
     * name in another namespace is not matched. The name attribute, by contrast, is unqualified.
     */
    private static final QName RESOURCE_DOMAIN_ELEMENT =
        new QName(
                  "http://www.52north.org/security/simple-permission/1.0",
                  "ResourceDomain");
    private static final QName ACTION_DOMAIN_ELEMENT =
        new QName(
                  "http://www.52north.org/security/simple-permission/1.0",
                  "ActionDomain");
    private static final QName SUBJECT_DOMAIN_ELEMENT =
        new QName(
                  "http://www.52north.org/security/simple-permission/1.0",
                  "SubjectDomain");
    private static final QName PERMISSION_ELEMENT =
        new QName(
                  "http://www.52north.org/security/simple-permission/1.0",
                  "Permission");
    private static final QName NAME_ATTRIBUTE = new QName("", "name");
    
    /**
     * Gets array of all "ResourceDomain" elements
     */
    public XmlDomainType[] getResourceDomainArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The store fills the list in document order. Because the typed array has exactly the
            // list's size, toArray fills it in place. An element with no ResourceDomain children
            // yields an empty array, not null.
            List targetList = new ArrayList();
            get_store().find_all_element_users(RESOURCE_DOMAIN_ELEMENT,
                    targetList);
            XmlDomainType[] result =
                new XmlDomainType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "ResourceDomain" element
     */
    public XmlDomainType getResourceDomainArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDomainType target = null;
            target =
                (XmlDomainType)get_store().find_element_user(
                        RESOURCE_DOMAIN_ELEMENT, i);
            // The store returns null for a position past the end, and that is turned into an
            // IndexOutOfBoundsException. With two ResourceDomain children, i = 2 throws here.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "ResourceDomain" element
     */
    public int sizeOfResourceDomainArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only ResourceDomain children, which gives the bound for the indexed methods:
            // valid i runs from 0 up to this count minus one.
            return get_store().count_elements(RESOURCE_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Sets array of all "ResourceDomain" element
     */
    public void setResourceDomainArray(XmlDomainType[] resourceDomainArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper makes the ResourceDomain children match the given array, so an
            // empty array leaves none. The action, subject and permission groups are not touched.
            arraySetterHelper(resourceDomainArray, RESOURCE_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Sets ith "ResourceDomain" element
     */
    public void setResourceDomainArray(int i, XmlDomainType resourceDomain)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDomainType target = null;
            target =
                (XmlDomainType)get_store().find_element_user(
                        RESOURCE_DOMAIN_ELEMENT, i);
            // Only an existing position can be overwritten; to grow the group, use
            // insertNewResourceDomain or addNewResourceDomain.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // set copies the given domain's content into the element already in the document
            // instead of attaching the argument node.
            target.set(resourceDomain);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "ResourceDomain" element
     */
    public XmlDomainType insertNewResourceDomain(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Inserts before the current ith ResourceDomain and shifts it and the later ones up by
            // one. With three children, insertNewResourceDomain(1) moves the old index 1 to index
            // 2.
            return (XmlDomainType)get_store().insert_element_user(
                        RESOURCE_DOMAIN_ELEMENT, i);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "ResourceDomain" element
     */
    public XmlDomainType addNewResourceDomain()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The new element goes after the last ResourceDomain. The returned object is the one
            // now in the document, so filling it in edits the tree directly.
            return (XmlDomainType)get_store().add_element_user(
                        RESOURCE_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Removes the ith "ResourceDomain" element
     */
    public void removeResourceDomain(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later ResourceDomain elements shift down by one. Removing in a loop by ascending
            // index therefore skips every other element; removing from the highest index down does
            // not.
            get_store().remove_element(RESOURCE_DOMAIN_ELEMENT, i);
        }
    }
    
    /**
     * Gets array of all "ActionDomain" elements
     */
    public XmlDomainType[] getActionDomainArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same snapshot as the resource-domain getter, taken over ActionDomain children only.
            List targetList = new ArrayList();
            get_store().find_all_element_users(ACTION_DOMAIN_ELEMENT,
                    targetList);
            XmlDomainType[] result =
                new XmlDomainType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "ActionDomain" element
     */
    public XmlDomainType getActionDomainArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDomainType target = null;
            target =
                (XmlDomainType)get_store().find_element_user(ACTION_DOMAIN_ELEMENT,
                        i);
            // A missing position is reported as an exception rather than a null return, so callers
            // should bound i by sizeOfActionDomainArray.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "ActionDomain" element
     */
    public int sizeOfActionDomainArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts ActionDomain children alone, regardless of other groups.
            return get_store().count_elements(ACTION_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Sets array of all "ActionDomain" element
     */
    public void setActionDomainArray(XmlDomainType[] actionDomainArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces only the ActionDomain children; the resource, subject and permission groups
            // keep their elements and order.
            arraySetterHelper(actionDomainArray, ACTION_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Sets ith "ActionDomain" element
     */
    public void setActionDomainArray(int i, XmlDomainType actionDomain)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDomainType target = null;
            target =
                (XmlDomainType)get_store().find_element_user(ACTION_DOMAIN_ELEMENT,
                        i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Overwrites the content of the existing ith ActionDomain in place.
            target.set(actionDomain);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "ActionDomain" element
     */
    public XmlDomainType insertNewActionDomain(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Position i is counted among ActionDomain siblings only, whatever other children lie
            // between them.
            return (XmlDomainType)get_store().insert_element_user(ACTION_DOMAIN_ELEMENT,
                        i);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "ActionDomain" element
     */
    public XmlDomainType addNewActionDomain()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Appends after the last ActionDomain and returns the new element that is now in the
            // document.
            return (XmlDomainType)get_store().add_element_user(ACTION_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Removes the ith "ActionDomain" element
     */
    public void removeActionDomain(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later ActionDomain elements move down one position.
            get_store().remove_element(ACTION_DOMAIN_ELEMENT, i);
        }
    }
    
    /**
     * Gets array of all "SubjectDomain" elements
     */
    public XmlDomainType[] getSubjectDomainArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Collects SubjectDomain children in document order into a new array, which is empty
            // when there are none.
            List targetList = new ArrayList();
            get_store().find_all_element_users(SUBJECT_DOMAIN_ELEMENT,
                    targetList);
            XmlDomainType[] result =
                new XmlDomainType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "SubjectDomain" element
     */
    public XmlDomainType getSubjectDomainArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDomainType target = null;
            target =
                (XmlDomainType)get_store().find_element_user(
                        SUBJECT_DOMAIN_ELEMENT, i);
            // Positions past the last SubjectDomain surface as an IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "SubjectDomain" element
     */
    public int sizeOfSubjectDomainArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // This count bounds the indexed SubjectDomain methods.
            return get_store().count_elements(SUBJECT_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Sets array of all "SubjectDomain" element
     */
    public void setSubjectDomainArray(XmlDomainType[] subjectDomainArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Rewrites the SubjectDomain group to match the given array and leaves the other
            // groups untouched.
            arraySetterHelper(subjectDomainArray, SUBJECT_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Sets ith "SubjectDomain" element
     */
    public void setSubjectDomainArray(int i, XmlDomainType subjectDomain)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlDomainType target = null;
            target =
                (XmlDomainType)get_store().find_element_user(
                        SUBJECT_DOMAIN_ELEMENT, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Copies the argument's content into the existing ith SubjectDomain.
            target.set(subjectDomain);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "SubjectDomain" element
     */
    public XmlDomainType insertNewSubjectDomain(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Inserts before the current ith SubjectDomain and shifts the later ones up by one.
            return (XmlDomainType)get_store().insert_element_user(
                        SUBJECT_DOMAIN_ELEMENT, i);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SubjectDomain" element
     */
    public XmlDomainType addNewSubjectDomain()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Appends after the last SubjectDomain and returns the new element in the tree.
            return (XmlDomainType)get_store().add_element_user(
                        SUBJECT_DOMAIN_ELEMENT);
        }
    }
    
    /**
     * Removes the ith "SubjectDomain" element
     */
    public void removeSubjectDomain(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later SubjectDomain elements move down one position.
            get_store().remove_element(SUBJECT_DOMAIN_ELEMENT, i);
        }
    }
    
    /**
     * Gets array of all "Permission" elements
     */
    public XmlPermissionType[] getPermissionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            // Permission children use XmlPermissionType, not the domain type that the other three
            // groups share.
            get_store().find_all_element_users(PERMISSION_ELEMENT, targetList);
            XmlPermissionType[] result =
                new XmlPermissionType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "Permission" element
     */
    public XmlPermissionType getPermissionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlPermissionType target = null;
            target =
                (XmlPermissionType)get_store().find_element_user(PERMISSION_ELEMENT,
                        i);
            // With no Permission children, any i throws here.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "Permission" element
     */
    public int sizeOfPermissionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only Permission elements, so it bounds the indexed permission methods.
            return get_store().count_elements(PERMISSION_ELEMENT);
        }
    }
    
    /**
     * Sets array of all "Permission" element
     */
    public void setPermissionArray(XmlPermissionType[] permissionArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Permissions missing from the given array are dropped from the document, and the
            // array's order becomes the order of the Permission group.
            arraySetterHelper(permissionArray, PERMISSION_ELEMENT);
        }
    }
    
    /**
     * Sets ith "Permission" element
     */
    public void setPermissionArray(int i, XmlPermissionType permission)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlPermissionType target = null;
            target =
                (XmlPermissionType)get_store().find_element_user(PERMISSION_ELEMENT, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Copies the given permission's content into the existing ith Permission element.
            target.set(permission);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Permission" element
     */
    public XmlPermissionType insertNewPermission(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Inserts before the current ith Permission; later permissions shift up by one.
            return (XmlPermissionType)get_store().insert_element_user(PERMISSION_ELEMENT,
                        i);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Permission" element
     */
    public XmlPermissionType addNewPermission()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Appends after the last Permission and returns the live new element for the caller to
            // fill in.
            return (XmlPermissionType)get_store().add_element_user(PERMISSION_ELEMENT);
        }
    }
    
    /**
     * Removes the ith "Permission" element
     */
    public void removePermission(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later Permission elements shift down by one.
            get_store().remove_element(PERMISSION_ELEMENT, i);
        }
    }
    
    /**
     * Gets the "name" attribute
     */
    public String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Read directly from the document; an absent name returns null, and no schema default
            // is consulted.
            target = (SimpleValue)get_store().find_attribute_user(NAME_ATTRIBUTE);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "name" attribute
     */
    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns the attribute's value object from the store, or null when no name has been
            // written.
            return (XmlString)get_store().find_attribute_user(NAME_ATTRIBUTE);
        }
    }
    
    /**
     * Sets the "name" attribute
     */
    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAME_ATTRIBUTE);
            // The attribute is created on the first write and reused afterwards.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(NAME_ATTRIBUTE);
            }
            target.setStringValue(name);
        }
    }
    
    /**
     * Sets (as xml) the "name" attribute
     */
    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAME_ATTRIBUTE);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(NAME_ATTRIBUTE);
            }
            // Writes the given XmlString's value into this element's own name attribute.
            target.set(name);
        }
    }
}
