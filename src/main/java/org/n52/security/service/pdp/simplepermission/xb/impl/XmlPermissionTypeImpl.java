/*
 * Exposes a permission element of the simple-permission XML binding as typed Java accessors over
 * an XmlBeans store. It holds three repeated lists of target values (Resource, Action, Subject),
 * one repeated list of obligations, and a single name attribute. Every accessor takes the store's
 * monitor lock, rejects use on an orphaned object through check_orphaned, and then reads or edits
 * the underlying tree through get_store(). Each list is addressed only by its own element name, so
 * indexes in one list are not affected by elements of the other names. Objects returned from the
 * getters and the add and insert methods are the store's own element users, so changes made to
 * them show up in this permission.
 */
package org.n52.security.service.pdp.simplepermission.xb.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.pdp.simplepermission.xb.XmlObligationType;
import org.n52.security.service.pdp.simplepermission.xb.XmlPermissionType;
import org.n52.security.service.pdp.simplepermission.xb.XmlTargetValueType;

public class XmlPermissionTypeImpl extends XmlComplexContentImpl implements XmlPermissionType
{
    private static final long serialVersionUID = 1L;
    
    public XmlPermissionTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified names of the four repeated child elements. Lookups match on both namespace and
     * local name, so an element with the right local name in another namespace is not found by any
     * accessor here.
     */
    private static final QName RESOURCE_QNAME = new QName("http://www.52north.org/security/simple-permission/1.0", "Resource");
    private static final QName ACTION_QNAME = new QName("http://www.52north.org/security/simple-permission/1.0", "Action");
    private static final QName SUBJECT_QNAME = new QName("http://www.52north.org/security/simple-permission/1.0", "Subject");
    private static final QName OBLIGATION_QNAME = new QName("http://www.52north.org/security/simple-permission/1.0", "Obligation");
    /**
     * Name of the name attribute; the attribute accessors below find or create the attribute under
     * this QName.
     */
    private static final QName NAME_QNAME = new QName("", "name");
    
    public XmlTargetValueType[] getResourceArray()
    {
        XmlTargetValueType[] result = null;
        synchronized (monitor())
        {
            check_orphaned();
            // The store fills the raw list with every Resource child in document order, and the
            // list is then copied into a typed array of exactly that size. With no Resource
            // children the result is a zero-length array, never null.
            List targetList = new ArrayList();
            get_store().find_all_element_users(RESOURCE_QNAME, targetList);
            result = new XmlTargetValueType[targetList.size()];
            targetList.toArray(result);
        }
        return result;
    }
    
    public XmlTargetValueType getResourceArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlTargetValueType target = null;
            // find_element_user counts only Resource elements. With two Resource children and an
            // Action between them, index 1 is the second Resource; index 2 yields null here, and
            // that null is turned into IndexOutOfBoundsException.
            target =  (XmlTargetValueType)get_store().find_element_user(RESOURCE_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            return target;
        }
    }

    public int sizeOfResourceArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only Resource children; valid indexes for the indexed Resource accessors run
            // from 0 to this count minus one.
            return get_store().count_elements(RESOURCE_QNAME);
        }
    }

    public void setResourceArray(XmlTargetValueType[] targetValueTypeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper, inherited from the XmlBeans base, makes the Resource children
            // match the array in number and content; an empty array leaves no Resource children.
            arraySetterHelper(targetValueTypeArray, RESOURCE_QNAME);
        }
    }

    public void setResourceArray(int i, XmlTargetValueType targetValueType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlTargetValueType target = null;
            target = (XmlTargetValueType)get_store().find_element_user(RESOURCE_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            // The existing element keeps its position and is overwritten with the argument's
            // content. An index equal to the current count throws instead of appending, so use
            // addNewResource to grow the list.
            target.set(targetValueType);
        }
    }

    public XmlTargetValueType insertNewResource(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Creates an empty Resource element at position i among the Resource children; with
            // children [A, B], insertNewResource(1) gives [A, new, B].
            return (XmlTargetValueType)get_store().insert_element_user(RESOURCE_QNAME, i);
        }
    }

    public XmlTargetValueType addNewResource()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Appends an empty Resource as the last Resource child and returns it for the caller
            // to fill, for example through setDomain and setValue.
            return (XmlTargetValueType)get_store().add_element_user(RESOURCE_QNAME);
        }
    }

    public void removeResource(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing the element at i shifts every later Resource index down by one, so removing
            // several elements by index should go from the highest index downward.
            get_store().remove_element(RESOURCE_QNAME, i);
        }
    }

    /**
     * The Action accessors repeat the Resource pattern exactly, with ACTION_QNAME selecting which
     * children are counted, returned, set, inserted or removed.
     */
    public XmlTargetValueType[] getActionArray()
    {
        XmlTargetValueType[] result = null;
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(ACTION_QNAME, targetList);
            result = new XmlTargetValueType[targetList.size()];
            targetList.toArray(result);
        }
        return result;
    }

    public XmlTargetValueType getActionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlTargetValueType target = null;
            target =  (XmlTargetValueType)get_store().find_element_user(ACTION_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            return target;
        }
    }

    public int sizeOfActionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ACTION_QNAME);
        }
    }

    public void setActionArray(XmlTargetValueType[] targetValueTypeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(targetValueTypeArray, ACTION_QNAME);
        }
    }

    public void setActionArray(int i, XmlTargetValueType targetValueType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlTargetValueType target = null;
            target = (XmlTargetValueType)get_store().find_element_user(ACTION_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            target.set(targetValueType);
        }
    }

    public XmlTargetValueType insertNewAction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlTargetValueType)get_store().insert_element_user(ACTION_QNAME, i);
        }
    }

    public XmlTargetValueType addNewAction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlTargetValueType)get_store().add_element_user(ACTION_QNAME);
        }
    }

    public void removeAction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(ACTION_QNAME, i);
        }
    }

    /**
     * The Subject accessors follow the same pattern over SUBJECT_QNAME, indexed independently of
     * Resource and Action children.
     */
    public XmlTargetValueType[] getSubjectArray()
    {
        XmlTargetValueType[] result = null;
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(SUBJECT_QNAME, targetList);
            result = new XmlTargetValueType[targetList.size()];
            targetList.toArray(result);
        }
        return result;
    }

    public XmlTargetValueType getSubjectArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlTargetValueType target = null;
            target =  (XmlTargetValueType)get_store().find_element_user(SUBJECT_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            return target;
        }
    }

    public int sizeOfSubjectArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SUBJECT_QNAME);
        }
    }

    public void setSubjectArray(XmlTargetValueType[] targetValueTypeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(targetValueTypeArray, SUBJECT_QNAME);
        }
    }

    public void setSubjectArray(int i, XmlTargetValueType targetValueType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlTargetValueType target = null;
            target = (XmlTargetValueType)get_store().find_element_user(SUBJECT_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            target.set(targetValueType);
        }
    }

    public XmlTargetValueType insertNewSubject(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlTargetValueType)get_store().insert_element_user(SUBJECT_QNAME, i);
        }
    }

    public XmlTargetValueType addNewSubject()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlTargetValueType)get_store().add_element_user(SUBJECT_QNAME);
        }
    }

    public void removeSubject(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(SUBJECT_QNAME, i);
        }
    }

    /**
     * The Obligation accessors have the same shape but work on XmlObligationType rather than
     * target values, so the typed array and the casts use that interface.
     */
    public XmlObligationType[] getObligationArray()
    {
        XmlObligationType[] result = null;
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(OBLIGATION_QNAME, targetList);
            result = new XmlObligationType[targetList.size()];
            targetList.toArray(result);
        }
        return result;
    }

    public XmlObligationType getObligationArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObligationType target = null;
            target =  (XmlObligationType)get_store().find_element_user(OBLIGATION_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            return target;
        }
    }

    public int sizeOfObligationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(OBLIGATION_QNAME);
        }
    }

    public void setObligationArray(XmlObligationType[] obligationTypeArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(obligationTypeArray, OBLIGATION_QNAME);
        }
    }

    public void setObligationArray(int i, XmlObligationType obligationType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObligationType target = null;
            target = (XmlObligationType)get_store().find_element_user(OBLIGATION_QNAME, i);
            
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            
            target.set(obligationType);
        }
    }

    public XmlObligationType insertNewObligation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlObligationType)get_store().insert_element_user(OBLIGATION_QNAME, i);
        }
    }

    public XmlObligationType addNewObligation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlObligationType)get_store().add_element_user(OBLIGATION_QNAME);
        }
    }

    public void removeObligation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(OBLIGATION_QNAME, i);
        }
    }

    /**
     * Reads the name attribute as a string. When the attribute is absent the result is null,
     * because no schema default is consulted here, unlike getDomain in XmlTargetValueTypeImpl.
     */
    public String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAME_QNAME);
            
            if (target == null)
            {
                return null;
            }
            
            return target.getStringValue();
        }
    }

    /**
     * Returns the attribute as a schema-typed XmlString, or null when it is absent; edits to the
     * returned object change the attribute.
     */
    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlString)get_store().find_attribute_user(NAME_QNAME);
        }
    }

    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAME_QNAME);
            
            // Find-or-create: the attribute is added only when it is missing, so repeated calls
            // overwrite one attribute rather than adding duplicates.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(NAME_QNAME);
            }
            
            target.setStringValue(name);
        }
    }

    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAME_QNAME);
            
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(NAME_QNAME);
            }
            
            // Same find-or-create step as setName, but the value is taken from an XmlString
            // through set instead of from a plain string.
            target.set(name);
        }
    }

}
