#!/usr/bin/env bash
# Stand-in du boîtier à cinq boutons (un appareil, qui n'est pas refait ici) : socat crée un
# pseudo-terminal sous le lien donné (par défaut /tmp/boitier), que le sketch ouvre comme port série.
# Chaque lettre tapée dans ce terminal appuie un bouton (g BTG, d BTD, h BTH, b BTB, v BTV) : la
# ligne de l'appui part, suivie aussitôt de la ligne tout relâché. Ce que le sketch renvoie
# (BLOQUER: / DEBLOQUER:) s'affiche à chaque changement.
if [ "$1" != --boitier ]; then
  lien=${1:-/tmp/boitier}
  echo "Boîtier sur $lien : g d h b v appuient un bouton, Ctrl-C arrête." >&2
  exec socat PTY,link="$lien",raw,echo=0 EXEC:"$0 --boitier"
fi
# Ici, l'entrée et la sortie sont le pseudo-terminal ; les touches viennent du terminal de l'utilisateur.
exec 3<&0
dernier=
while IFS= read -r -d : message <&3; do
  [ "$message" != "$dernier" ] && echo "reçu : $message:" >&2
  dernier=$message
done &
while IFS= read -r -s -n 1 touche < /dev/tty; do
  ligne="BTG0;BTD0;BTH0;BTB0;BTV0;"
  case $touche in
    g|d|h|b|v) bouton=BT${touche^^} ;;
    *) continue ;;
  esac
  echo "${ligne/${bouton}0/${bouton}1}"
  echo "$ligne"
done
