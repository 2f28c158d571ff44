// Stand-in for the CrystalRangeSeekbar library's change listener: told the selection while it moves.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
