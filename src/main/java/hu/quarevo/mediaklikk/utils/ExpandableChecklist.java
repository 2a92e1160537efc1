/*
 * Extends Checklist so that points can be added while it is still waiting. Expanding when nothing
 * is pending throws, with a message that depends on whether any arguments have been recorded.
 */
package hu.quarevo.mediaklikk.utils;

public class ExpandableChecklist extends Checklist {

    public ExpandableChecklist(Object... checkpoints) {
        super(checkpoints);
    }

    public synchronized void expand(Object point){
        if(!this.pendingPoints.isEmpty()){
            this.pendingPoints.add(point);
        } else if(this.completedPoints.isEmpty()){
            throw new RuntimeException("Expanding an uninitialized checklist");
        } else {
            throw new RuntimeException("Expanding an already completed checklist");
        }
    }

}
