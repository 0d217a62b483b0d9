package com.ralrero.SpinActivity;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.MarkerButton;
import com.ralrero.spinandscratch.LuckySpin;

/**
 * The lucky spin's number toggles: the checked toggle's text is the number the player bets on,
 * stored with LuckySpin.setSelectedSector.
 */
public class ChoiceChangeListener implements SingleSelectToggleGroup.OnCheckedChangeListener {
    public final LuckySpin spin;

    public ChoiceChangeListener(LuckySpin spin) {
        this.spin = spin;
    }

    @Override
    public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
        MarkerButton toggle = group.findViewById(checkedId);
        LuckySpin.setSelectedSector(spin, Integer.parseInt(toggle.getText().toString()));
    }
}
