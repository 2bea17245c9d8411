/*
 * Binds a target value element that carries two attributes, domain and value, each readable as a
 * plain string or as a schema-typed XmlAnyURI and writable in the same two ways. Every accessor
 * locks the store monitor and checks for orphaning before reaching the attributes through
 * get_store(). Domain is optional and has a schema default: reads fall back to that default when
 * the attribute is absent, and isSetDomain and unsetDomain test for and remove the explicit
 * attribute. Value has no default lookup and no unset method.
 */
package org.n52.security.service.pdp.simplepermission.xb.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.pdp.simplepermission.xb.XmlTargetValueType;

public class XmlTargetValueTypeImpl extends XmlComplexContentImpl implements XmlTargetValueType
{
    private static final long serialVersionUID = 1L;
    
    public XmlTargetValueTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName DOMAIN_QNAME = new QName("", "domain");
    private static final QName VALUE_QNAME = new QName("", "value");

    public String getDomain()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Lookup order is the explicit attribute, then the schema default for domain, then
            // null. An element without a domain attribute therefore still reports the default if
            // the schema declares one.
            target = (SimpleValue)get_store().find_attribute_user(DOMAIN_QNAME);
            
            if (target == null)
            {
                target = (SimpleValue)get_default_attribute_value(DOMAIN_QNAME);
            }
            
            if (target == null)
            {
                return null;
            }
            
            return target.getStringValue();
        }
    }

    public XmlAnyURI xgetDomain()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(DOMAIN_QNAME);
            
            if (target == null)
            {
                target = (XmlAnyURI)get_default_attribute_value(DOMAIN_QNAME);
            }
            
            // May return the schema's default value object rather than an attribute of this
            // element, or null when neither exists.
            return target;
        }
    }

    public boolean isSetDomain()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Tests only for an explicit attribute; a domain supplied by the schema default counts
            // as not set, even though getDomain returns it.
            return get_store().find_attribute_user(DOMAIN_QNAME) != null;
        }
    }

    public void setDomain(String domain)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(DOMAIN_QNAME);
            
            if (target == null)
            {
                // Adds the attribute only when it is missing, so after this call isSetDomain is
                // true and the default no longer applies.
                target = (SimpleValue)get_store().add_attribute_user(DOMAIN_QNAME);
            }
            
            target.setStringValue(domain);
        }
    }

    public void xsetDomain(XmlAnyURI domain)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(DOMAIN_QNAME);
            
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(DOMAIN_QNAME);
            }
            
            target.set(domain);
        }
    }

    public void unsetDomain()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the explicit attribute; afterwards getDomain falls back to the default
            // again.
            get_store().remove_attribute(DOMAIN_QNAME);
        }
    }

    public String getValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VALUE_QNAME);
            
            // Unlike getDomain there is no default fallback, so an absent value attribute reads as
            // null.
            if (target == null)
            {
                return null;
            }
            
            return target.getStringValue();
        }
    }

    public XmlAnyURI xgetValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (XmlAnyURI)get_store().find_attribute_user(VALUE_QNAME);
        }
    }

    public void setValue(String value)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VALUE_QNAME);
            
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(VALUE_QNAME);
            }
            
            target.setStringValue(value);
        }
    }

    public void xsetValue(XmlAnyURI value)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(VALUE_QNAME);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(VALUE_QNAME);
            }
            target.set(value);
        }
    }

}
