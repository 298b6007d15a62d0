/*
 * Defines the steps of an EMV transfer as value objects compared by code, along with ready-made
 * step sequences. TransferStateMachine walks one of these lists with nextStep. It handles
 * STEP_ONLINE, STEP_ISSUER and STEP_FINISHED itself, since none of the predefined lists contains
 * them.
 */
package com.newland.me.emv.core;

import java.util.ArrayList;
import java.util.List;

public class TransferStep
{
    static TransferStep STEP_INIT = new TransferStep(0);
    
    static TransferStep STEP_CONFIGURED = new TransferStep(1);
    
    static TransferStep STEP_SELECTED = new TransferStep(2);
    
    static TransferStep STEP_READING = new TransferStep(3);
    
    static TransferStep STEP_CARD_READY = new TransferStep(4);
    
    static TransferStep STEP_ONLINE = new TransferStep(5);
    
    static TransferStep STEP_ISSUER = new TransferStep(6);
    
    static TransferStep STEP_FINISHED = new TransferStep(7);
    
    static TransferStep STEP_FALLBACK = new TransferStep(8);
    
    private int code;
    
    TransferStep(int code)
    {
        this.code = code;
    }
    
    public static List defaultSteps()
    {
        List list = new ArrayList();
        list.add(STEP_INIT);
        list.add(STEP_CONFIGURED);
        list.add(STEP_SELECTED);
        list.add(STEP_CARD_READY);
        return list;
    }
    
    /**
     * Same as defaultSteps without STEP_SELECTED; chosen when the card reader supports an RF
     * reader.
     */
    public static List contactlessSteps()
    {
        List list = new ArrayList();
        list.add(STEP_INIT);
        list.add(STEP_CONFIGURED);
        list.add(STEP_CARD_READY);
        return list;
    }
    
    public static List simpleSteps()
    {
        List list = new ArrayList();
        list.add(STEP_INIT);
        list.add(STEP_SELECTED);
        return list;
    }
    
    public static List fallbackSteps()
    {
        List list = new ArrayList();
        list.add(STEP_INIT);
        list.add(STEP_FALLBACK);
        return list;
    }
    
    // Returns the step that follows this one in the given sequence, or null if there is none.
    public TransferStep nextStep(List steps)
    {
        // index ends one past the matching element, or at the list size when no element matches.
        // With defaultSteps, STEP_CONFIGURED stops at 2 and yields STEP_SELECTED, while
        // STEP_CARD_READY or an absent step gives 4 and so null.
        int index = 0;
        for (TransferStep step : (List<TransferStep>) steps)
        {
            index++;
            if (step.code == this.code) {
                break;
            }
        }
        if (index < steps.size()) {
            return (TransferStep)steps.get(index);
        }
        return null;
    }
    
    @Override
    public boolean equals(Object another)
    {
        if (another == this) {
            return true;
        }
        if (!(another instanceof TransferStep)) {
            return false;
        }
        return ((TransferStep)another).code == this.code;
    }
    
    @Override
    public int hashCode()
    {
        // Matches equals, so the static map keyed by steps finds the entry for any instance with
        // the same code.
        return this.code;
    }
}
