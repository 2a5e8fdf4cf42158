/* Stand-in for Material Components' EdgeTreatment, beside the BottomAppBar stand-in (see there): only the members this app calls. */
package com.google.android.material.shape;

public class EdgeTreatment {
}
