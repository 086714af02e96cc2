// Stand-in for AutoSize's CancelAdapt (the real library is not served): marks an activity whose
// screen density is left unadapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
