/*
 * Player controls contract: maximum time, time changes, color, visibility.
 */
package ads2;

public interface PlayerControls
{
   public void setMaxTime(float maxTime);
  
   public void setTimeChanged(float timeChange);
  
   public void setColor(int color);
  
   public void setVisible(boolean visible);
 }
