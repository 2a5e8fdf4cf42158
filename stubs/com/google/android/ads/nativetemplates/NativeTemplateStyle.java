/* Stand-in for Google's native ad templates, which no registry here serves: only the members this app calls. */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
