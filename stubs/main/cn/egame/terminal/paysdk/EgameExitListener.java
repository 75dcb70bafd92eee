// Stand-in for the egame pay SDK's exit prompt listener.
package cn.egame.terminal.paysdk;

public interface EgameExitListener
{
	void exit();
	void cancel();
}
