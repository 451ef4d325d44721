// Stand-in for AppCompat's ACFlatButtonWrapper: a plain Button wrapper.
package de.amberhome.objects.appcompat;

import anywheresoftware.b4a.objects.ButtonWrapper;

public class ACFlatButtonWrapper extends ButtonWrapper {
}
