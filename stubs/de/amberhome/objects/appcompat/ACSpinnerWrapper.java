// Stand-in for AppCompat's ACSpinnerWrapper: the same spinner as SpinnerWrapper.
package de.amberhome.objects.appcompat;

import anywheresoftware.b4a.objects.SpinnerWrapper;

public class ACSpinnerWrapper extends SpinnerWrapper {
}
