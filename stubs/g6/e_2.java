/* Stand-in for Material Components' edge treatment base class (obfuscated name), which no registry here serves: only the members this app calls. */
package g6;

public class e_2 {
}
