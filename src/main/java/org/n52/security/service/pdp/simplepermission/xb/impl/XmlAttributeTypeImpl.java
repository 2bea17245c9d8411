/*
 * Binds an XML element with an unqualified "name" attribute and an optional "attributeDataType"
 * attribute to typed Java accessors. It holds no instance fields of its own and reads and writes
 * both attributes through the XmlBeans type store. Each accessor takes the store's monitor, checks
 * that the object is still attached to its document, and then looks up the attribute's value
 * object by QName. The plain accessors convert to and from String, while the x-prefixed ones
 * return or accept the XmlString value object itself. Setters create the attribute on first write.
 */
package org.n52.security.service.pdp.simplepermission.xb.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.pdp.simplepermission.xb.XmlAttributeType;

public class XmlAttributeTypeImpl extends XmlComplexContentImpl implements XmlAttributeType
{
    private static final long serialVersionUID = 1L;
    
    /**
     * XmlBeans supplies the schema type here; the instance keeps no state beyond what the
     * superclass holds.
     */
    public XmlAttributeTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Both QNames use the empty namespace, so they match only unqualified attributes with these
     * local names.
     */
    private static final QName NAME_ATTRIBUTE = new QName("", "name");
    private static final QName ATTRIBUTE_DATA_TYPE_ATTRIBUTE = new QName("", "attributeDataType");
    
    /**
     * Gets the "name" attribute
     */
    public String getName()
    {
        // The read runs under the store's monitor so that a setter on the same document cannot
        // change the attribute partway through it; check_orphaned fails if this object has been
        // detached from its document.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAME_ATTRIBUTE);
            // An absent name yields null, and unlike attributeDataType no schema default is
            // consulted.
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
            // The first write creates the attribute, and later writes reuse the same value object.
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
            // set writes the argument's value into the attribute object held by this store instead
            // of attaching the argument itself.
            target.set(name);
        }
    }
    
    /**
     * Gets the "attributeDataType" attribute
     */
    public String getAttributeDataType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target =
                (SimpleValue)get_store().find_attribute_user(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            // When the document lacks the attribute, the schema's declared default is used if
            // there is one, so this can return a value while isSetAttributeDataType reports false.
            if (target == null)
            {
                target =
                    (SimpleValue)get_default_attribute_value(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            }
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "attributeDataType" attribute
     */
    public XmlString xgetAttributeDataType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target =
                (XmlString)get_store().find_attribute_user(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            if (target == null)
            {
                target =
                    (XmlString)get_default_attribute_value(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            }
            // Null only when the attribute is absent and the schema declares no default.
            return target;
        }
    }
    
    /**
     * True if has "attributeDataType" attribute
     */
    public boolean isSetAttributeDataType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the document is checked, not the default, so a defaulted but unwritten
            // attribute counts as not set.
            return get_store().find_attribute_user(ATTRIBUTE_DATA_TYPE_ATTRIBUTE) != null;
        }
    }
    
    /**
     * Sets the "attributeDataType" attribute
     */
    public void setAttributeDataType(String attributeDataType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target =
                (SimpleValue)get_store().find_attribute_user(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            if (target == null)
            {
                target =
                    (SimpleValue)get_store().add_attribute_user(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            }
            target.setStringValue(attributeDataType);
        }
    }
    
    /**
     * Sets (as xml) the "attributeDataType" attribute
     */
    public void xsetAttributeDataType(XmlString attributeDataType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target =
                (XmlString)get_store().find_attribute_user(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            if (target == null)
            {
                target =
                    (XmlString)get_store().add_attribute_user(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
            }
            target.set(attributeDataType);
        }
    }
    
    /**
     * Unsets the "attributeDataType" attribute
     */
    public void unsetAttributeDataType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, the getters fall back to the schema default again.
            get_store().remove_attribute(ATTRIBUTE_DATA_TYPE_ATTRIBUTE);
        }
    }
}
