/*
 * Reads the simple-permission XML file whose path is the first argument and parses it with the
 * generated XmlBeans factory. It then walks each permission set and prints its name and its
 * resource, action and subject domains. Under each set it prints every permission, with that
 * permission's targets and its obligation count. The two helpers only format arrays that main
 * hands them.
 */
import java.io.File;

import org.n52.security.service.pdp.simplepermission.xb.XmlDomainType;
import org.n52.security.service.pdp.simplepermission.xb.XmlPermissionSetType;
import org.n52.security.service.pdp.simplepermission.xb.XmlPermissionType;
import org.n52.security.service.pdp.simplepermission.xb.XmlSimplePermissionsDocument;
import org.n52.security.service.pdp.simplepermission.xb.XmlTargetValueType;

/**
 * Prints the permission sets and permissions of the simple-permission document named on the
 * command line.
 */
public class ListPermissions
{
    public static void main(String[] args) throws Exception
    {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException; parse failures
        // propagate because main declares throws Exception.
        XmlSimplePermissionsDocument document = XmlSimplePermissionsDocument.Factory.parse(new File(args[0]));
        for (XmlPermissionSetType set : document.getSimplePermissions().getPermissionSetArray())
        {
            System.out.println("permission set " + set.getName());
            printDomains("resource domain", set.getResourceDomainArray());
            printDomains("action domain", set.getActionDomainArray());
            printDomains("subject domain", set.getSubjectDomainArray());
            for (XmlPermissionType permission : set.getPermissionArray())
            {
                System.out.println("  permission " + permission.getName());
                printTargets("resource", permission.getResourceArray());
                printTargets("action", permission.getActionArray());
                printTargets("subject", permission.getSubjectArray());
                System.out.println("    obligations: " + permission.sizeOfObligationArray());
            }
        }
    }

    private static void printDomains(String label, XmlDomainType[] domains)
    {
        for (XmlDomainType domain : domains)
        {
            System.out.println("  " + label + ": " + domain.getValue());
        }
    }

    private static void printTargets(String label, XmlTargetValueType[] targets)
    {
        for (XmlTargetValueType target : targets)
        {
            // A target without a domain attribute prints "-" instead, so every line keeps the
            // label, domain, value layout, e.g. "    action: - GetMap".
            String domain = target.isSetDomain() ? target.getDomain() : "-";
            System.out.println("    " + label + ": " + domain + " " + target.getValue());
        }
    }
}
