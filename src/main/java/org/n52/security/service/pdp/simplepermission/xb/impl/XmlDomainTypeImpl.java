/*
 * Maps an element carrying one unqualified "value" attribute, typed as an XML Schema anyURI, onto
 * String and XmlAnyURI accessors backed by the XmlBeans type store. Every accessor locks the
 * store's monitor and checks that the object is still attached to its document before it touches
 * the attribute.
 */
package org.n52.security.service.pdp.simplepermission.xb.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.pdp.simplepermission.xb.XmlDomainType;

public class XmlDomainTypeImpl extends XmlComplexContentImpl implements
        XmlDomainType
{
    private static final long serialVersionUID = 1L;
    
    public XmlDomainTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName VALUE_ATTRIBUTE = new QName("", "value");
    
    /**
     * Gets the "value" attribute
     */
    public String getValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Returns null when the attribute is absent; no schema default is consulted.
            target = (SimpleValue)get_store().find_attribute_user(VALUE_ATTRIBUTE);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "value" attribute
     */
    public XmlAnyURI xgetValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns the value object held by the store, or null when the attribute has never
            // been written.
            return (XmlAnyURI)get_store().find_attribute_user(VALUE_ATTRIBUTE);
        }
    }
    
    /**
     * Sets the "value" attribute
     */
    public void setValue(String value)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VALUE_ATTRIBUTE);
            // The attribute is created on the first write and reused after that.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(VALUE_ATTRIBUTE);
            }
            target.setStringValue(value);
        }
    }
    
    /**
     * Sets (as xml) the "value" attribute
     */
    public void xsetValue(XmlAnyURI value)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(VALUE_ATTRIBUTE);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(VALUE_ATTRIBUTE);
            }
            // Writes the argument's value into this element's own attribute object rather than
            // attaching the argument.
            target.set(value);
        }
    }
}
