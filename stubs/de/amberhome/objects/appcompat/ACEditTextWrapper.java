// Stand-in for AppCompat's ACEditTextWrapper: a plain EditText wrapper.
package de.amberhome.objects.appcompat;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class ACEditTextWrapper extends EditTextWrapper {
}
