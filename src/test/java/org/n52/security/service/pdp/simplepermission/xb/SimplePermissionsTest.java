/*
 * Exercises the generated XmlBeans binding for simple-permission documents by parsing a fixed
 * two-set document, building one from scratch, and editing lists, attributes and the root in
 * place. Each test calls parse() again, so edits made in one test never reach another. The
 * assertions cover the implementation classes returned, schema validation, a serialize-and-parse
 * round trip, index bounds, default and optional attribute values, how setters copy values, and
 * how removed children become detached.
 */
package org.n52.security.service.pdp.simplepermission.xb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlValueDisconnectedException;
import org.junit.jupiter.api.Test;
import org.n52.security.service.pdp.simplepermission.xb.impl.XmlObligationTypeImpl;
import org.n52.security.service.pdp.simplepermission.xb.impl.XmlPermissionSetTypeImpl;
import org.n52.security.service.pdp.simplepermission.xb.impl.XmlTargetValueTypeImpl;

class SimplePermissionsTest
{
    /**
     * The first set, maps, has one domain of each kind and one permission, view, whose resource
     * and subject carry domains, whose action has none, and which has one obligation. The second
     * set, features, holds one permission, edit, with no children, so tests can check both
     * populated and empty lists.
     */
    private static final String DOCUMENT =
        "<SimplePermissions xmlns='http://www.52north.org/security/simple-permission/1.0'>"
            + "<PermissionSet name='maps'>"
            + "<ResourceDomain value='urn:resource'/><ActionDomain value='urn:action'/>"
            + "<SubjectDomain value='urn:role'/>"
            + "<Permission name='view'>"
            + "<Resource domain='urn:resource' value='wms'/><Action value='GetMap'/>"
            + "<Subject domain='urn:role' value='guest'/><Obligation/>"
            + "</Permission></PermissionSet>"
            + "<PermissionSet name='features'><Permission name='edit'/></PermissionSet>"
            + "</SimplePermissions>";

    private static XmlSimplePermissionsType parse() throws Exception
    {
        return XmlSimplePermissionsDocument.Factory.parse(DOCUMENT).getSimplePermissions();
    }

    /**
     * Maps targets to their value attributes in array order, so both the contents and the order of
     * a list can be compared with assertArrayEquals.
     */
    private static String[] values(XmlTargetValueType[] targets)
    {
        return Arrays.stream(targets).map(XmlTargetValueType::getValue).toArray(String[]::new);
    }

    @Test
    void readsDocument() throws Exception
    {
        XmlPermissionSetType[] sets = parse().getPermissionSetArray();
        assertEquals(2, sets.length);
        // Parsed elements come back as the generated implementation classes.
        assertEquals(XmlPermissionSetTypeImpl.class, sets[0].getClass());
        assertEquals("maps", sets[0].getName());
        assertEquals("features", sets[1].getName());
        assertEquals("urn:resource", sets[0].getResourceDomainArray(0).getValue());
        assertEquals("urn:action", sets[0].getActionDomainArray()[0].getValue());
        assertEquals("urn:role", sets[0].getSubjectDomainArray(0).getValue());

        XmlPermissionType permission = sets[0].getPermissionArray(0);
        assertEquals("view", permission.getName());
        XmlTargetValueType resource = permission.getResourceArray(0);
        assertEquals(XmlTargetValueTypeImpl.class, resource.getClass());
        assertEquals("urn:resource", resource.getDomain());
        assertEquals("wms", resource.getValue());
        // The Action element has no domain attribute, so getDomain yields null rather than an
        // empty string.
        assertNull(permission.getActionArray(0).getDomain());
        assertEquals("GetMap", permission.getActionArray(0).getValue());
        assertEquals("guest", permission.getSubjectArray()[0].getValue());
        assertEquals(XmlObligationTypeImpl.class, permission.getObligationArray(0).getClass());
        // The edit permission has no Obligation child, so its obligation count is zero.
        assertEquals(0, sets[1].getPermissionArray(0).sizeOfObligationArray());
    }

    @Test
    void writesDocumentTheSchemaAccepts() throws Exception
    {
        XmlSimplePermissionsDocument document = XmlSimplePermissionsDocument.Factory.newInstance();
        XmlPermissionSetType set = document.addNewSimplePermissions().addNewPermissionSet();
        set.setName("maps");
        set.addNewResourceDomain().setValue("urn:resource");
        XmlPermissionType permission = set.addNewPermission();
        permission.setName("view");
        XmlTargetValueType resource = permission.addNewResource();
        resource.setDomain("urn:resource");
        resource.setValue("wms");
        permission.addNewSubject().setValue("guest");
        permission.addNewObligation();
        // The document built so far validates, so the schema accepts a set without action or
        // subject domains and a permission without actions.
        assertTrue(document.validate());

        // Round-trips through xmlText, so the assertions below check what was serialized and
        // parsed back rather than the objects just built.
        XmlPermissionType read = XmlSimplePermissionsDocument.Factory.parse(document.xmlText())
            .getSimplePermissions().getPermissionSetArray(0).getPermissionArray(0);
        assertEquals("view", read.getName());
        assertEquals("urn:resource", read.getResourceArray(0).getDomain());
        assertArrayEquals(new String[] {"wms"}, values(read.getResourceArray()));
        assertArrayEquals(new String[] {"guest"}, values(read.getSubjectArray()));
        assertEquals(1, read.sizeOfObligationArray());

        // "name" is required by the schema.
        set.addNewPermission();
        // The unnamed permission makes the whole document invalid even though the earlier
        // permission is unchanged.
        assertFalse(document.validate());
    }

    @Test
    void editsListsInPlace() throws Exception
    {
        XmlPermissionType permission = parse().getPermissionSetArray(0).getPermissionArray(0);
        // The resource list is now wms, wfs; each step below traces how an edit shifts it.
        permission.addNewResource().setValue("wfs");

        // insertNewResource(0) puts a new element before index 0, moving wms and wfs to indices 1
        // and 2.
        permission.insertNewResource(0).setValue("first");
        assertArrayEquals(new String[] {"first", "wms", "wfs"}, values(permission.getResourceArray()));

        // Setting index 2 from the action element overwrites wfs with GetMap's content, while the
        // action list itself still holds GetMap, as checked further down.
        permission.setResourceArray(2, permission.getActionArray(0));
        assertArrayEquals(new String[] {"first", "wms", "GetMap"}, values(permission.getResourceArray()));

        // Removing index 0 shifts the rest down, leaving wms, GetMap.
        permission.removeResource(0);
        assertArrayEquals(new String[] {"wms", "GetMap"}, values(permission.getResourceArray()));

        // Replacing the whole array drops both old resources and leaves only the subject's
        // content, while the action, subject and obligation lists stay as they were.
        permission.setResourceArray(new XmlTargetValueType[] {permission.getSubjectArray(0)});
        assertArrayEquals(new String[] {"guest"}, values(permission.getResourceArray()));
        assertArrayEquals(new String[] {"GetMap"}, values(permission.getActionArray()));
        assertArrayEquals(new String[] {"guest"}, values(permission.getSubjectArray()));
        assertEquals(1, permission.sizeOfObligationArray());
    }

    @Test
    void typedAttributeAccess() throws Exception
    {
        XmlPermissionSetType set = parse().getPermissionSetArray(0);
        // xgetName returns the attribute as a typed XmlString, and a domain's value comes back as
        // XmlAnyURI.
        XmlString name = set.xgetName();
        assertEquals("maps", name.getStringValue());
        XmlAnyURI uri = set.getResourceDomainArray(0).xgetValue();
        assertEquals("urn:resource", uri.getStringValue());

        XmlString newName = XmlString.Factory.newInstance();
        newName.setStringValue("tiles");
        // xsetName takes the value rather than keeping a link to newName, so changing newName
        // afterwards leaves the set's name as tiles.
        set.xsetName(newName);
        newName.setStringValue("changed");
        assertEquals("tiles", set.getName());

        XmlTargetValueType target = set.getPermissionArray(0).getActionArray(0);
        // A typed URI read from a domain element can be set directly as a target's domain
        // attribute.
        target.xsetDomain(uri);
        assertEquals("urn:resource", target.xgetDomain().getStringValue());
    }

    @Test
    void optionalAttributesAndDefaults()
    {
        XmlAttributeType attribute = XmlAttributeType.Factory.newInstance();
        String defaultType = "http://www.w3.org/2001/XMLSchema#string";
        // The data-type attribute has a schema default: while unset it still reads as the XML
        // Schema string type, through both the plain and the typed getter.
        assertFalse(attribute.isSetAttributeDataType());
        assertEquals(defaultType, attribute.getAttributeDataType());
        assertEquals(defaultType, attribute.xgetAttributeDataType().getStringValue());
        attribute.setAttributeDataType("http://www.w3.org/2001/XMLSchema#integer");
        assertTrue(attribute.isSetAttributeDataType());
        assertEquals("http://www.w3.org/2001/XMLSchema#integer", attribute.getAttributeDataType());
        // Unsetting removes the explicit value, so the getter falls back to the default again.
        attribute.unsetAttributeDataType();
        assertFalse(attribute.isSetAttributeDataType());
        assertEquals(defaultType, attribute.getAttributeDataType());

        XmlTargetValueType target = XmlTargetValueType.Factory.newInstance();
        // Domain has no default, so while unset it reads as null from both getters.
        assertNull(target.getDomain());
        assertNull(target.xgetDomain());
        assertFalse(target.isSetDomain());
        target.setDomain("urn:role");
        assertTrue(target.isSetDomain());
        target.unsetDomain();
        assertFalse(target.isSetDomain());
        assertNull(target.getDomain());
    }

    @Test
    void indexPastTheEndIsRefused() throws Exception
    {
        XmlSimplePermissionsType root = parse();
        XmlPermissionSetType set = root.getPermissionSetArray(0);
        XmlPermissionType permission = set.getPermissionArray(0);
        // The root holds two sets, so index 2 is one past the end; the same bound applies to the
        // single subject domain and the single obligation.
        assertThrows(IndexOutOfBoundsException.class, () -> root.getPermissionSetArray(2));
        assertThrows(IndexOutOfBoundsException.class, () -> set.getSubjectDomainArray(1));
        assertThrows(IndexOutOfBoundsException.class, () -> permission.getObligationArray(1));
        // Indexed setters also refuse a slot that does not exist instead of appending, so both
        // list sizes stay at one.
        assertThrows(IndexOutOfBoundsException.class,
            () -> set.setPermissionArray(1, XmlPermissionType.Factory.newInstance()));
        assertThrows(IndexOutOfBoundsException.class,
            () -> permission.setResourceArray(1, XmlTargetValueType.Factory.newInstance()));
        assertEquals(1, set.sizeOfPermissionArray());
        assertEquals(1, permission.sizeOfResourceArray());
    }

    @Test
    void documentRoot() throws Exception
    {
        XmlSimplePermissionsDocument document = XmlSimplePermissionsDocument.Factory.newInstance();
        // A fresh document has no root element yet.
        assertNull(document.getSimplePermissions());

        document.setSimplePermissions(parse());
        XmlSimplePermissionsType root = document.getSimplePermissions();
        assertEquals(2, root.sizeOfPermissionSetArray());

        // setSimplePermissions overwrites the existing root's content rather than swapping in the
        // new object, so root is still the same instance and now has no sets.
        document.setSimplePermissions(XmlSimplePermissionsType.Factory.newInstance());
        assertSame(root, document.getSimplePermissions());
        assertEquals(0, root.sizeOfPermissionSetArray());
        // An XPath query from the document node still finds exactly one root element.
        assertEquals(1, document.selectPath(
            "declare namespace sp='http://www.52north.org/security/simple-permission/1.0' ./sp:SimplePermissions").length);
    }

    @Test
    void removedChildIsDetached() throws Exception
    {
        XmlSimplePermissionsType root = parse();
        XmlPermissionSetType removed = root.getPermissionSetArray(0);
        // Removing set 0 shifts features down into index 0.
        root.removePermissionSet(0);
        assertEquals("features", root.getPermissionSetArray(0).getName());
        // The removed object is cut off from the document, so reading from it and adding children
        // through it both throw.
        assertThrows(XmlValueDisconnectedException.class, removed::getName);
        assertThrows(XmlValueDisconnectedException.class, removed::addNewPermission);
    }
}
